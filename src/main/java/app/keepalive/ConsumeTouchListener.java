package app.keepalive;

import android.view.MotionEvent;
import android.view.View;

/** Swallows every touch, so nothing under the view reacts (the chat card's loading overlay). */
public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
