/*
 * When the collapse animation ends, unless the owner is suppressed, this shrinks the owner's root
 * view to 8% scale, moves its centre onto the icon's centre and hides it, then posts the end
 * action in a TaskRunnable (mode 10) to run 32 ms later.
 */
package app.keepalive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import work.constraints.TaskRunnable;

public final class CollapseEndListener extends AnimatorListenerAdapter {
    public final FloatingWindow owner;
    public final Runnable endAction;
    public final int width;
    public final int height;

    public CollapseEndListener(FloatingWindow owner, Runnable endAction, int width, int height) {
        this.owner = owner;
        this.endAction = endAction;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (owner.suppressed) {
            return;
        }
        final Runnable action = endAction;
        owner.rootView.setScaleX(0.08f);
        owner.rootView.setScaleY(0.08f);
        // Offsets are measured from the view's centre: icon x 100, icon size 40 and width 400 give
        // 100 + 20 - 200 = -80.
        owner.rootView.setTranslationX((owner.iconParams.x + owner.iconSize / 2f) - width / 2f);
        owner.rootView.setTranslationY((owner.iconParams.y + owner.iconSize / 2f) - height / 2f);
        owner.rootView.setAlpha(0f);
        owner.rootView.invalidate();
        owner.handler.postDelayed(new TaskRunnable(this, 10, action), 32);
    }
}
