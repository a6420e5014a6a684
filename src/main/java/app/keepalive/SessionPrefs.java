package app.keepalive;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;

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

    /** Loads a main-site page with the login's web session: the auth= and saltkey= cookies the login got. */
    public static void attachSession(Activity activity, WebView webView, String url) {
        String t = token != null ? token : SecureStorage.get(activity, "jwt_token");
        String host = Uri.parse(url).getHost();
        if (t != null && !t.isEmpty() && host != null && (host.equals("portal.example") || host.endsWith(".portal.example"))) {
            try {
                CookieManager cookies = CookieManager.getInstance();
                cookies.setAcceptCookie(true);
                cookies.setCookie(url, "auth=" + t + "; Path=/");
                cookies.setCookie(url, "saltkey=" + SecureStorage.get(activity, "saltkey") + "; Path=/");
                cookies.flush();
            } catch (Throwable e) {
                common.AppLog.logFailure("cookie inject failed: ", "KeepAlive", e);
            }
        }
        webView.loadUrl(url);
    }

    /** The chat card's page, loaded like any other session page. */
    public static void loadCard(Activity activity, WebView webView, String url) {
        attachSession(activity, webView, url);
    }
}
