package app.keepalive;

/**
 * Window control asked for by a page, run on the main thread: 0 enlarge (enlargeChat), 1 hide
 * (hideWindow), 2 close the window (closeWindow), 3 close the floating window (closeFloatWindow),
 * 4 close the sheet or mini page (closeSheet).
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
