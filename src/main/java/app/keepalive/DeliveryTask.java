package app.keepalive;

/** Kind 1: hands a finished update check's verdict to its listener on the main thread; a null listener is skipped. */
public final class DeliveryTask implements Runnable {
    public final UpdateStatusListener listener;
    public final UpdateStatus status;
    public final int kind;

    public DeliveryTask(UpdateStatusListener listener, UpdateStatus status, int kind) {
        this.listener = listener;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (listener != null) listener.onEvent(status);
    }
}
