package app.keepalive;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;

/**
 * Carries a conv-pref request's context, reason and data: the bearer token for the GET (its
 * result goes to ConvPrefSyncTask), or the batch of the one-time upload, whose result it handles.
 */
public final class ConvPrefCallback implements RequestCallback {
    public final Context context;
    public final String reason;
    public final Object data;

    public ConvPrefCallback(Context context, String reason, String token) {
        this.context = context;
        this.reason = reason;
        this.data = token;
    }

    public ConvPrefCallback(Context context, JSONArray batch, String reason) {
        this.context = context;
        this.reason = reason;
        this.data = batch;
    }

    @Override
    public final void onResult(int status, boolean ok) {
        Log.i("KeepAlive", "conv-pref batch upload ok=" + ok + " status=" + status + " (" + reason + ")");
        // Marked only on success, so a failed upload runs again on the next empty cloud answer.
        if (ok) {
            SyncStore.prefs(context).edit().putBoolean("conv_pref_migrated", true).apply();
        } else if (status == 401) {
            SilentLogin.invalidateToken(context);
            SilentLogin.ensureLogin2(context, "conv-pref-batch", new SilentCallback());
        }
    }
}
