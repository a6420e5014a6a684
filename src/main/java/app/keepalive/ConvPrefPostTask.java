/*
 * Posts a JSON body with a bearer token on a background thread and reports the outcome on the main
 * thread. run sends the request, then hands the config-check response header and any ok payload to
 * ConfigCheck. It then posts a RequestResultTask carrying the parsed ok flag and status. Any
 * exception posts false with status 0 instead.
 */
package app.keepalive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class ConvPrefPostTask implements Runnable {
    public final String url;
    public final String token;
    public final Context context;
    public final JSONObject body;
    public final RequestCallback callback;

    public ConvPrefPostTask(String url, String token, Context context, JSONObject body, RequestCallback callback) {
        this.url = url;
        this.token = token;
        this.context = context;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String url = this.url;
        String token = this.token;
        Context context = this.context;
        JSONObject body = this.body;
        RequestCallback callback = this.callback;
        HttpURLConnection con = null;
        try {
            // Timeouts are 10 s to connect and 15 s to read; exceeding either throws into the
            // catch.
            con = (HttpURLConnection) new URL(url).openConnection();
            con.setRequestMethod("POST");
            con.setConnectTimeout(10000);
            con.setReadTimeout(15000);
            // A null token makes concat throw, so the call reports false/0 without sending
            // anything.
            con.setRequestProperty("Authorization", "Bearer ".concat(token));
            con.setRequestProperty("Content-Type", "application/json");
            AuthHeaders.attachHeaders(context, con);
            con.setDoOutput(true);
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            OutputStream os = con.getOutputStream();
            os.write(bytes);
            os.close();
            // getResponseCode sends the request and waits for the reply, so the header check must
            // follow it because response headers exist only once the reply has arrived.
            int code = con.getResponseCode();
            ConfigCheck.checkFromHeader(context, con.getHeaderField("X-CG8-Config-Check"));
            String resp = KeepAliveHelper.readResponseBody(con, code);
            Log.i("KeepAlive", "conv-pref POST http=" + code + " body=" + body + " resp=" + (resp != null ? resp : ""));
            ApiResponse ar = AppUtils.parseResponse(resp);
            if (ar.ok) {
                // A payload that is not a JSONObject fails this cast, which also ends in the
                // false/0 result.
                JSONObject payload = (JSONObject) ar.payload;
                if (payload != null) ConfigCheck.checkFromPayload(context, payload);
            }
            boolean ok = ar.ok;
            int status = ar.status;
            new Handler(Looper.getMainLooper()).post(new RequestResultTask(callback, ok, status));
        } catch (Throwable e) {
            Log.w("KeepAlive", "conv-pref POST failed: " + e);
            new Handler(Looper.getMainLooper()).post(new RequestResultTask(callback, false, 0));
        } finally {
            // Disconnect runs on success and failure alike, and errors from it are ignored.
            if (con != null) try { con.disconnect(); } catch (Throwable ignore) {}
        }
    }
}
