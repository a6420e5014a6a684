/*
 * Turns vertical drags on a chat card view into window-mode changes. All drag state lives on the
 * activity, so the header and edge listeners share it. DOWN records the start point and MOVE
 * tracks the offset once it passes an 8 dp slop. UP or CANCEL then picks one outcome or springs
 * the card back.
 */
package app.keepalive;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.cg8.ChatCardActivity;

/**
 * Drags the chat card by its header (kind 0) or its right edge strip (kind 1, pref edge_swipe).
 * A pull past the threshold goes from full screen to half, or closes a half card (pref
 * drag_close); a push up past it goes full screen (pref drag_up_full). Shorter drags spring back.
 */
public final class ChatCardTouchListener implements View.OnTouchListener {
    public final ChatCardActivity activity;
    public final float threshold;
    public final int kind;

    public ChatCardTouchListener(ChatCardActivity activity, float threshold, int kind) {
        this.activity = activity;
        this.threshold = threshold;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The header listener (kind 0) is always active; the edge strip can be turned off, and
        // returning false lets its touches pass through.
        if (kind != 0 && !PushPrefs.isChatCardEnabled(activity, "edge_swipe")) return false;
        // Computed before the switch; on DOWN it uses the previous start point, but that case
        // returns without reading it.
        float dy = event.getRawY() - activity.dragStartY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activity.dragStartY = event.getRawY();
                activity.dragStartTime = SystemClock.uptimeMillis();
                activity.dragOffsetY = 0;
                activity.dragging = false;
                activity.dragHandled = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: at density 3, a drag starts only after more than 24 px of movement in
                // either direction.
                if (!activity.dragging && Math.abs(dy) > 8 * activity.density) activity.dragging = true;
                if (activity.dragging) {
                    activity.dragOffsetY = dy;
                    // Only downward offsets move the card; an upward pull leaves it in place until
                    // release.
                    activity.cardContainer.setTranslationY(Math.max(0f, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A touch that never passed the slop ends here without a spring-back or mode
                // change.
                if (!activity.dragging) return true;
                activity.dragging = false;
                // The full-screen check comes first, so a long downward pull from full screen
                // always goes to half size and never closes, whatever drag_close says. Threshold
                // and dy are both raw pixels.
                if (dy > threshold && activity.fullScreen) {
                    // dragHandled is set only in the three branches that change mode or dismiss.
                    activity.dragHandled = true;
                    activity.applyWindowMode(false);
                    return true;
                } else if (dy > threshold && PushPrefs.isChatCardEnabled(activity, "drag_close")) {
                    activity.dragHandled = true;
                    activity.animateDismiss();
                    return true;
                } else if (dy < -threshold && !activity.fullScreen && PushPrefs.isChatCardEnabled(activity, "drag_up_full")) {
                    activity.dragHandled = true;
                    activity.applyWindowMode(true);
                    return true;
                }
                // Any released drag that matched none of the cases animates back to zero offset in
                // 180 ms.
                activity.cardContainer.animate().translationY(0f).setDuration(180).start();
                return true;
            default:
                return false;
        }
    }
}
