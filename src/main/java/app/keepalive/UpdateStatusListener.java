package app.keepalive;

/** Receives the verdict of an update check; null when the check failed. */
public interface UpdateStatusListener {
    void onEvent(UpdateStatus status);
}
