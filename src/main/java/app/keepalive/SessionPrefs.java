package app.keepalive;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import common.AppLog;

/**
 * Session state shared by the login and the web pages: the web session's token (set when a login's
 * cookies are accepted) and whether this process has logged in. Also each conversation's alert
 * rules in session_mute_prefs, under prefKey(conversation, "#strong" | "#normal" | "#mode" |
 * "#heads_up").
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
            AppLog.logFailure("cookie clear failed: ", "KeepAlive", e);
        }
    }

    /** Forgets the session of this process (logout, revoked token). */
    public static void resetSession() {
        token = null;
        loggedIn = false;
    }

    /** Loads a main-site page with the login's web session: the auth= and saltkey= cookies the login got. */
    public static void attachSession(Activity activity, WebView webView, String url) {
        String t = token != null ? token : DeviceSign.getSecureValue(activity, "jwt_token");
        String host = Uri.parse(url).getHost();
        if (t != null && !t.isEmpty() && host != null && (host.equals("portal.example") || host.endsWith(".portal.example"))) {
            try {
                CookieManager cookies = CookieManager.getInstance();
                cookies.setAcceptCookie(true);
                cookies.setCookie(url, "auth=" + t + "; Path=/");
                cookies.setCookie(url, "saltkey=" + DeviceSign.getSecureValue(activity, "saltkey") + "; Path=/");
                cookies.flush();
            } catch (Throwable e) {
                AppLog.logFailure("cookie inject failed: ", "KeepAlive", e);
            }
        }
        webView.loadUrl(url);
    }

    public static String prefKey(String convKey, String suffix) {
        return convKey + suffix;
    }

    /** The conversation part of a rule key, or "" for a key that isn't one. */
    public static String convKeyOf(String prefKey) {
        int i = prefKey == null ? -1 : prefKey.lastIndexOf('#');
        return i > 0 ? prefKey.substring(0, i) : "";
    }

    public static SharedPreferences rules(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences("session_mute_prefs", 0);
    }

    /** Strong (banner and sound) alerts of the conversation; on unless turned off. */
    public static boolean isStrongOn(Context ctx, String key) {
        return rules(ctx).getBoolean(prefKey(key, "#strong"), true);
    }

    /** Normal alerts of the conversation; on unless turned off. */
    public static boolean isNormalOn(Context ctx, String key) {
        return rules(ctx).getBoolean(prefKey(key, "#normal"), true);
    }

    /** 0 follows the global setting, 1 one notification a message, 2 one a conversation. */
    public static int getDisplayMode(Context ctx, String key) {
        return rules(ctx).getInt(prefKey(key, "#mode"), 0);
    }

    public static boolean isHeadsUp(Context ctx, String key) {
        return rules(ctx).getBoolean(prefKey(key, "#heads_up"), false);
    }

    /** Sets the two alert switches of a conversation and queues them for the cloud copy. */
    public static void save(Context ctx, String key, boolean strong, boolean normal) {
        synchronized (SessionPrefs.class) {
            rules(ctx).edit().putBoolean(prefKey(key, "#strong"), strong).putBoolean(prefKey(key, "#normal"), normal).apply();
        }
        SyncStore.markPrefsDirty(ctx, key);
    }

    /** Drops the rules of chat conversations, the ones the cloud keeps. */
    public static void clearSyncable(Context ctx) {
        synchronized (SessionPrefs.class) {
            SharedPreferences.Editor e = rules(ctx).edit();
            for (String k : rules(ctx).getAll().keySet()) if (k.startsWith("cg8://chat/")) e.remove(k);
            e.apply();
        }
    }

    public static void clearLocal(Context ctx) {
        synchronized (SessionPrefs.class) {
            rules(ctx).edit().clear().apply();
        }
    }
}
