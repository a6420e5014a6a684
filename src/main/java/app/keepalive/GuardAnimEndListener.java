/*
 * Ends the ball's slide-back animation by clearing the window's animating flag, and drops the
 * window's translation animator only while that field still points at this listener's own
 * animator.
 */
package app.keepalive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** 球滑回动画结束：放开按压，清掉自己这一个动画。 */
public final class GuardAnimEndListener extends AnimatorListenerAdapter {
    public final FloatingWindow window;
    public final ValueAnimator animator;

    public GuardAnimEndListener(FloatingWindow window, ValueAnimator animator) {
        this.window = window;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        window.animating = false;
        // The identity check matters when a newer animation has already replaced this one: its
        // reference stays in place, and only the finished animator is cleared.
        if (window.translationAnimator == animator) window.translationAnimator = null;
    }
}
