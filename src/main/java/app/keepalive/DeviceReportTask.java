/*
 * Reports this device and app build on a worker thread, or, when built by the second constructor,
 * only passes a result to a callback. The report body comes from deviceBody. With a stored token,
 * postReport sends it, and success records the time and version code in the device_report prefs.
 * An empty token or a failed post hands the same body to the legacy sender. The shared
 * reportInFlight flag is cleared however the report ends.
 */
package app.keepalive;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Kind 0 (thread device-report): reports this device, signed in to the app endpoint, else or on
 * failure to the legacy one. Kind 1: hands a catch-up result to its callback.
 */
public final class DeviceReportTask implements Runnable {
    /** Device report endpoint: POST stores the report, GET (fetchDevicePrefBaseline) reads it back. */
    public static final String REPORT_URL = "https://api.example/push/app/device/report";

    public final int kind;
    public final Context context;
    public final int versionCode;
    public final String reason;
    public final ResultCallback callback;
    public final int count;

    public DeviceReportTask(Context context, int versionCode, String reason, int kind) {
        this.kind = kind;
        this.context = context;
        this.versionCode = versionCode;
        this.reason = reason;
        this.callback = null;
        this.count = 0;
    }

    /**
     * Result-only form: kind is forced to 1 and the report fields are reused, with pushed in
     * versionCode and status in reason. run passes on only reason and count.
     */
    public DeviceReportTask(ResultCallback callback, int count, int pushed, String status) {
        this.kind = 1;
        this.context = null;
        this.versionCode = pushed;
        this.reason = status;
        this.callback = callback;
        this.count = count;
    }

    /** What identifies this device and app build in every report. */
    public static JSONObject deviceBody(Context ctx, String reason) throws Exception {
        // A null Build.MODEL becomes an empty string, so the model key is always present in the
        // body.
        return new JSONObject().put("device_key", KeepAliveHelper.getDeviceKey(ctx)).put("platform", "android")
                .put("device_type", "app").put("app_ver", KeepAliveHelper.getVersionCode(ctx))
                .put("model", Build.MODEL == null ? "" : Build.MODEL).put("os_ver", Build.VERSION.SDK_INT)
                .put("fingerprint", KeepAliveHelper.buildDeviceFingerprint(ctx)).put("reason", reason);
    }

    /** POSTs the body with the token; true on HTTP 200 with code 0. */
    public static boolean postReport(Context ctx, String token, String body) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(REPORT_URL).openConnection();
            c.setRequestMethod("POST");
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The caller's token becomes a bearer header, and AuthHeaders adds its own headers to
            // the same connection.
            c.setRequestProperty("Authorization", "Bearer ".concat(token));
            AuthHeaders.attachHeaders(ctx, c);
            OutputStream os = c.getOutputStream();
            os.write(body.getBytes(StandardCharsets.UTF_8));
            os.close();
            // Both the HTTP status and the body's code are logged. Success needs status 200 and an
            // ok body, so a 200 with an error code still returns false.
            int http = c.getResponseCode();
            ApiResponse r = AppUtils.parseResponse(KeepAliveHelper.readResponseBody(c, http));
            Log.i("KeepAlive", "device report http=" + http + " code=" + r.status);
            return http == 200 && r.ok;
        } catch (Throwable t) {
            Log.w("KeepAlive", "device report failed: " + t);
            return false;
        } finally {
            // The connection is disconnected on every path, including after an exception.
            if (c != null) c.disconnect();
        }
    }

    @Override
    public final void run() {
        if (kind == 1) {
            if (callback != null) callback.onResult(reason, count);
            return;
        }
        try {
            String body = deviceBody(context, reason).toString();
            String token = PushPrefs.getJwtToken(context);
            // An empty token skips the POST and goes straight to the legacy report.
            if (!token.isEmpty() && postReport(context, token, body)) {
                context.getSharedPreferences("device_report", Context.MODE_PRIVATE).edit().putLong("last_ok_at", System.currentTimeMillis())
                        .putInt("last_version_code", versionCode).apply();
            } else {
                // The legacy sender gets the same body, version code and reason as the app report
                // would have.
                KeepAliveHelper.sendLegacyDeviceReport(context, body, versionCode, reason);
            }
        } catch (Throwable t) {
            Log.w("KeepAlive", "device report failed: " + t);
        } finally {
            // Cleared in finally so an exception in either report cannot leave the flag set.
            KeepAliveHelper.reportInFlight = false;
        }
    }
}
