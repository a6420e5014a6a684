package app.keepalive;

import android.view.MotionEvent;
import android.view.View;

/** 悬浮弹层外的点按关掉弹层：kind 1 球的菜单，2 卡片操作层，其它 设置面板。其余触摸照常交给弹层。 */
public final class FloatDragTouchListener implements View.OnTouchListener {
    public final FloatingWindow window;
    public final int kind;

    public FloatDragTouchListener(FloatingWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_OUTSIDE) return false;
        if (kind == 1) window.removeOverlayPanel();
        else if (kind == 2) window.removeShadow();
        else window.removeScroll();
        return true;
    }
}
