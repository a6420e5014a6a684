package app.keepalive;

/** Lock object of the login session state. */
public abstract class SessionStore {
    public static final Object lock = new Object();
}
