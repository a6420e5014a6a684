package app.keepalive;

import android.content.Context;

/**
 * The private key/value store of the session secrets (jwt_token, saltkey, saved_account,
 * saved_password): the "secure_session" preference file, which logout clears. Absent values read as "".
 */
public abstract class SecureStorage {
    public static String get(Context context, String key) {
        return context.getApplicationContext().getSharedPreferences("secure_session", 0).getString(key, "");
    }

    public static void put(Context context, String key, String value) {
        context.getApplicationContext().getSharedPreferences("secure_session", 0).edit()
                .putString(key, value == null ? "" : value).apply();
    }
}
