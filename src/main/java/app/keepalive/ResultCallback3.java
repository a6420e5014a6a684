package app.keepalive;

/**
 * Outcome of a request: status code and success flag.
 */
public interface ResultCallback3 {
    void onResult(int statusCode, boolean ok);
}
