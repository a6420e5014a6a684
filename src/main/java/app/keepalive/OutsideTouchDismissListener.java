/*
 * Closes one overlay of the floating window when a touch lands outside it; kind picks which
 * removal method runs. Every other touch returns false, so the overlay's own views still get it.
 */
package app.keepalive;

import android.view.MotionEvent;
import android.view.View;

/** 悬浮弹层外的点按关掉弹层：kind 1 球的菜单，2 卡片操作层，其它 设置面板。其余触摸照常交给弹层。 */
public final class OutsideTouchDismissListener implements View.OnTouchListener {
    public final FloatingWindow window;
    public final int kind;

    public OutsideTouchDismissListener(FloatingWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_OUTSIDE is handled; returning false leaves every other event to normal
        // dispatch.
        if (event.getActionMasked() != MotionEvent.ACTION_OUTSIDE) return false;
        if (kind == 1) window.removeMenu();
        else if (kind == 2) window.removeActionMenu();
        else window.removeSettingsPanel();
        // The outside touch is consumed once the overlay is closed.
        return true;
    }
}
