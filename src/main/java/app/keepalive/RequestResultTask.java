package app.keepalive;

/** Hands a request's outcome (ok flag and status) to its callback on the thread it is posted to. */
public final class RequestResultTask implements Runnable {
    public final RequestCallback callback;
    public final boolean ok;
    public final int status;

    public RequestResultTask(RequestCallback callback, boolean ok, int status) {
        this.callback = callback;
        this.ok = ok;
        this.status = status;
    }

    @Override
    public final void run() {
        callback.onResult(status, ok);
    }
}
