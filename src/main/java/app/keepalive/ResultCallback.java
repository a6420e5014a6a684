package app.keepalive;

/**
 * Outcome of a background sync: a status ("" on success, else "no-token", "busy", ...) and the
 * number of rows it added.
 */
public interface ResultCallback {
    void onResult(String status, int count);
}
