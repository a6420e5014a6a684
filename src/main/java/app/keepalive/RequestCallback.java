/*
 * Receives a finished request's status code and whether it succeeded.
 */
package app.keepalive;

public interface RequestCallback {
    void onResult(int statusCode, boolean ok);
}
