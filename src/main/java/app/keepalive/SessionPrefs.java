package app.keepalive;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Session state shared by the login and the web pages: the web session's token (set when a login's
 * cookies are accepted) and whether this process has logged in.
 */
public abstract class SessionPrefs {
    /** The token the web pages' session is attached with; null when there is none. */
    public static volatile String token;
    public static volatile boolean loggedIn;

    /** A login's auth= and saltkey= cookies make a web session only when both are present. */
    public static boolean areCookiesValid(String auth, String saltkey) {
        return auth != null && !auth.isEmpty() && saltkey != null && !saltkey.isEmpty();
    }

    /** Drops the web session: the token and every WebView cookie. */
    public static void clearSession(Context context) {
        token = null;
        try {
            CookieManager cookies = CookieManager.getInstance();
            cookies.removeAllCookies(null);
            cookies.flush();
        } catch (Throwable e) {
            common.AppLog.logFailure("cookie clear failed: ", "KeepAlive", e);
        }
    }

    /** Forgets the session of this process (logout, revoked token). */
    public static void resetSession() {
        token = null;
        loggedIn = false;
    }
}
