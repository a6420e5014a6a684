package app.keepalive;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

import org.json.JSONObject;
import common.AppLog;

/**
 * Device identity helpers: hashing, the secure session values, the signed-device binding
 * (device_sign prefs, only when cg8_switch.sign_enabled), the notification icon bitmap and the
 * sample texts of simulated pushes.
 */
public abstract class DeviceSign {
    public static final String[] SAMPLE_MESSAGES = {"今晚一起打球吗？", "收到，马上到", "群公告已更新，请查看", "明天的会议改到十点", "哈哈哈太好笑了"};

    public static String sha256Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * The session secrets (jwt_token, saltkey, saved_account, saved_password) live in the private
     * "secure_session" preference file, which logout clears. Absent values read as "".
     */
    public static String getSecureValue(Context context, String key) {
        return context.getApplicationContext().getSharedPreferences("secure_session", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putSecureValue(Context context, String key, String value) {
        context.getApplicationContext().getSharedPreferences("secure_session", Context.MODE_PRIVATE).edit()
                .putString(key, value == null ? "" : value).apply();
    }

    /**
     * With signing on, fetches a device token for the logged-in uid unless one is already stored
     * for it. Blocking: called from the login thread.
     */
    public static void bindDeviceIfNeeded(Context context) {
        Context app = context.getApplicationContext();
        if (!app.getSharedPreferences("cg8_switch", Context.MODE_PRIVATE).getBoolean("sign_enabled", false)) return;
        SharedPreferences sign = app.getSharedPreferences("device_sign", Context.MODE_PRIVATE);
        long uid = PushPrefs.getUid(app);
        String jwt = PushPrefs.getJwtToken(app);
        if (jwt.isEmpty() || (!sign.getString("device_token", "").isEmpty() && sign.getLong("device_token_uid", 0) == uid)) return;
        HttpURLConnection c = null;
        try {
            byte[] body = new JSONObject().put("device_id", KeepAliveHelper.getDeviceKey(app)).toString().getBytes(StandardCharsets.UTF_8);
            c = (HttpURLConnection) new URL("https://accounts.example/api/v2/account/device/bind").openConnection();
            c.setRequestMethod("POST");
            c.setConnectTimeout(6000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(body.length);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("Authorization", "Bearer " + jwt);
            AuthHeaders.attachHeaders(app, c);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            int code = c.getResponseCode();
            JSONObject data = code == 200 ? new JSONObject(KeepAliveHelper.readResponseBody(c, code)).optJSONObject("data") : null;
            String token = data == null ? "" : data.optString("device_token", "");
            if (!token.isEmpty()) {
                sign.edit().putString("device_token", token).putLong("device_token_uid", uid).apply();
            }
            Log.i("KeepAlive", "device bind: http=" + code + (token.isEmpty() ? " (no token)" : " ok"));
        } catch (Throwable e) {
            AppLog.logFailure("device bind failed: ", "KeepAlive", e);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    /** A round icon of the given colour with the drawable centred in white; mutable, so a badge can be drawn on it. */
    public static Bitmap createIconBitmap(Context context, int size, int bgColor, int iconRes) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(bgColor);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        Drawable icon = context.getDrawable(iconRes);
        if (icon != null) {
            int inset = size / 5;
            icon = icon.mutate();
            icon.setTint(0xFFFFFFFF);
            icon.setBounds(inset, inset, size - inset, size - inset);
            icon.draw(canvas);
        }
        return bitmap;
    }

    /** One line picked at random from the user's list (one text a line), or from the built-in samples when it has none. */
    public static String randomMessage(String lines) {
        String[] pool = AppUtils.splitLines(lines);
        if (pool.length == 0) pool = SAMPLE_MESSAGES;
        return pool[new Random().nextInt(pool.length)];
    }
}
