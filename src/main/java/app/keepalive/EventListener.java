package app.keepalive;

/** Receives the verdict of an update check; null when the check failed. */
public interface EventListener {
    void onEvent(UpdateStatus status);
}
