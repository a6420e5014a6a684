/*
 * Handles the end of an upload of one key's synced prefs; SyncStore.sending is cleared first on
 * every outcome. On success the key is cleared from the "dirty" map unless the upload turned out
 * stale. On 401 the token is dropped and a login is started, and any other failure schedules a
 * retry.
 */
package app.keepalive;

import android.content.Context;

import org.json.JSONObject;

public final class SyncCallback
        implements RequestCallback {
    public final Context context;
    public final String key;
    public final String operation;
    public final String expected;

    public SyncCallback(Context context, String key, String operation, String expected) {
        this.context = context;
        this.key = key;
        this.operation = operation;
        this.expected = expected;
    }

    @Override
    public final void onResult(int code, boolean success) {
        SyncStore.sending = false;

        if (success) {
            JSONObject dirty = SyncStore.loadDirtyMap(context);
            String pending = dirty.optString(key, "");

            // A reset was queued while another upload was in flight, so it must still be sent.
            if ("reset".equals(pending) && !"reset".equals(operation)) {
                SyncStore.mainHandler.postDelayed(new RetryRunnable(4, context), 200L);
                return;
            }
            // For a normal upload whose key is still marked dirty, the prefs are re-encoded. If
            // they differ from what was sent, the key stays dirty and RetryRunnable(5) is posted
            // after 200 ms.
            if (!"reset".equals(operation) && !pending.isEmpty()) {
                String current = SyncStore.encodePrefs(context, key);
                if (!expected.equals(current)) {
                    SyncStore.mainHandler.postDelayed(new RetryRunnable(5, context), 200L);
                    return;
                }
            }
            // Only when the upload is current is the key removed from the dirty map, after which
            // RetryRunnable(6) is posted without delay.
            JSONObject remaining = SyncStore.loadDirtyMap(context);
            remaining.remove(key);
            SyncStore.prefs(context).edit().putString("dirty", remaining.toString()).apply();
            SyncStore.mainHandler.post(new RetryRunnable(6, context));
            return;
        }
        // A 401 clears the token and starts a login tagged "conv-pref" instead of scheduling a
        // retry.
        if (code == 401) {
            SilentLogin.invalidateToken(context);
            SilentLogin.ensureLogin2(context, "conv-pref", new KeepAliveCallback(1, context));
            return;
        }
        SyncStore.scheduleRetry(context);
    }
}
