package app.keepalive;

/** Kind 0: hands a silent re-login's result to its callback (posted to the main thread). */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final LoginCallback callback;
    public final boolean ok;

    public DispatchTask(int kind, LoginCallback callback, boolean ok) {
        this.kind = kind;
        this.callback = callback;
        this.ok = ok;
    }

    @Override
    public final void run() {
        if (callback != null) callback.onResult(ok);
    }
}
