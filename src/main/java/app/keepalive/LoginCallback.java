package app.keepalive;

/** Result of a login attempt (silent re-login or the login sheet): true when a valid token is in place. */
public interface LoginCallback {
    void onResult(boolean ok);
}
