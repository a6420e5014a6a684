/*
 * Brings the push setup and conversation list up to date on its own "push-sync" thread. start
 * launches that thread only when a JWT is saved, and run checks the token again before doing
 * anything. Each run first sends any pending draft, then calls AuthHeaders.initialSync and
 * refreshConversations with the same token. sendDraft builds its body from the push_config
 * preferences and does the network call on the calling thread. The server's answer is merged on
 * the main looper through AsyncActionTask.
 */
package app.keepalive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.cg8.KeepAliveService;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.json.JSONTokener;

import work.constraints.TaskRunnable;

/**
 * Brings the account in step after the push stream connects or the config changes, on a
 * push-sync thread: sends a pending push-config draft, then pulls the conversation list (all
 * pages the first time, else the changes since list_version).
 */
public final class PushSyncManager implements Runnable {
    public final Context context;

    public PushSyncManager(Context context) {
        this.context = context;
    }

    public static void start(KeepAliveService svc) {
        Context app = svc.getApplicationContext();
        // With no token nothing is done, so no thread is created.
        if (PushPrefs.getJwtToken(app).isEmpty()) return;
        new Thread(new PushSyncManager(app), "push-sync").start();
    }

    @Override
    public final void run() {
        String tk = PushPrefs.getJwtToken(context);
        // The token is read again here because it may have been cleared after start checked it.
        if (tk.isEmpty()) return;
        // The draft is sent before the sync calls, and only when PrefsStore reports pending
        // changes.
        if (PrefsStore.hasPendingChanges(context)) sendDraft(tk);
        AuthHeaders.initialSync(context, tk, "push-sync");
        AuthHeaders.refreshConversations(context, tk, "push-sync", false);
    }

    /** PUTs the draft rules and devices; on success the draft is dropped and the answer merged back. */
    public final void sendDraft(String tk) {
        SharedPreferences p = context.getSharedPreferences("push_config", 0);
        HttpURLConnection c = null;
        try {
            // The version defaults to 0. The stored rules and devices are JSON text, so they are
            // parsed and embedded as JSON values, not strings. A missing key leaves that field
            // out. Malformed text throws, the error is logged below, nothing is sent and the draft
            // stays.
            JSONObject body = new JSONObject().put("version", p.getInt("version", 0));
            String rules = p.getString("pending_rules", null), devices = p.getString("pending_devices", null);
            if (rules != null) body.put("rules", new JSONTokener(rules).nextValue());
            if (devices != null) body.put("devices", new JSONTokener(devices).nextValue());
            c = (HttpURLConnection) new URL(TaskRunnable.PUSH_CONFIG_URL).openConnection();
            c.setRequestMethod("PUT");
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer ".concat(tk));
            AuthHeaders.attachHeaders(context, c);
            OutputStream os = c.getOutputStream();
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            os.close();
            int http = c.getResponseCode();
            ApiResponse r = AppUtils.parseResponse(KeepAliveHelper.readResponseBody(c, http));
            Log.i("KeepAlive", "push-config PUT http=" + http + " code=" + r.status);
            // The draft is dropped only on HTTP 200 with an ok answer and a payload. Any other
            // answer, or a payload that is not an object, keeps it for the next run.
            if (http == 200 && r.ok && r.payload != null) {
                JSONObject data = (JSONObject) r.payload;
                PrefsStore.clearPending(context);
                // data.optJSONObject("rules") is null when the answer has no rules object.
                new Handler(Looper.getMainLooper()).post(new AsyncActionTask(new PushConfigSync(context), data, data.optJSONObject("rules"), 2));
            }
        } catch (Throwable t) {
            Log.w("KeepAlive", "push-config PUT failed: " + t);
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
