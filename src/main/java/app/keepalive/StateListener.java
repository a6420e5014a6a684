/*
 * Callback for a finished operation and for a running flag that changes.
 */
package app.keepalive;

public interface StateListener {
    void onDone();

    void onToggle(boolean running);
}
