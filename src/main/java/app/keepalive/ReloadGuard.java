package app.keepalive;

/** Hands a request's outcome (ok flag and status) to its callback on the thread it is posted to. */
public final class ReloadGuard implements Runnable {
    public final ResultCallback3 callback;
    public final boolean ok;
    public final int status;

    public ReloadGuard(ResultCallback3 callback, boolean ok, int status) {
        this.callback = callback;
        this.ok = ok;
        this.status = status;
    }

    @Override
    public final void run() {
        callback.onResult(status, ok);
    }
}
