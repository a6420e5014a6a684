package app.keepalive;

/**
 * Window control asked for by a page, run on the main thread: 0 enlarge (onResume), 1 hide
 * (onStop), 2 close the window (onReload), 3 close the floating window (onStart), 4 close the
 * sheet or mini page (onRefresh).
 */
public final class FloatControlTask implements Runnable {
    public final Listener control;
    public final int kind;

    public FloatControlTask(Listener control, int kind) {
        this.control = control;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: control.enlargeChat(); break;
            case 1: control.hideWindow(); break;
            case 2: control.closeWindow(); break;
            case 3: control.closeFloatWindow(); break;
            default: control.closeSheet(); break;
        }
    }
}
