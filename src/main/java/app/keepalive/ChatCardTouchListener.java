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
        ChatCardActivity a = activity;
        if (kind != 0 && !PushPrefs.isChatCardEnabled(a, "edge_swipe")) return false;
        float dy = event.getRawY() - a.dragStartY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                a.dragStartY = event.getRawY();
                a.dragStartTime = SystemClock.uptimeMillis();
                a.dragOffsetY = 0;
                a.dragging = false;
                a.dragHandled = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!a.dragging && Math.abs(dy) > 8 * a.density) a.dragging = true;
                if (a.dragging) {
                    a.dragOffsetY = dy;
                    a.cardContainer.setTranslationY(Math.max(0f, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!a.dragging) return true;
                a.dragging = false;
                if (dy > threshold && a.fullScreen) {
                    a.dragHandled = true;
                    a.applyWindowMode(false);
                    return true;
                } else if (dy > threshold && PushPrefs.isChatCardEnabled(a, "drag_close")) {
                    a.dragHandled = true;
                    a.animateDismiss();
                    return true;
                } else if (dy < -threshold && !a.fullScreen && PushPrefs.isChatCardEnabled(a, "drag_up_full")) {
                    a.dragHandled = true;
                    a.applyWindowMode(true);
                    return true;
                }
                a.cardContainer.animate().translationY(0f).setDuration(180).start();
                return true;
            default:
                return false;
        }
    }
}
