package work.constraints;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.keepalive.ApiResponse;
import app.keepalive.AppUtils;
import app.keepalive.AsyncActionTask;
import app.keepalive.AuthHeaders;
import app.keepalive.DecisionListener;
import app.keepalive.KeepAliveHelper;
import app.keepalive.PrefApplyTask;
import app.keepalive.PushPrefs;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * A Runnable whose work depends on kind; first and second must have the types that kind expects.
 * 16: fetch the account's push config and hand it to a DecisionListener on the main thread.
 */
public final class TaskRunnable implements Runnable {
    /** Push-config endpoint: GET reads the cloud copy, PUT (PushSyncManager) sends a draft. */
    public static final String PUSH_CONFIG_URL = "https://api.example/push/app/push-config";

    public final Object first;
    public final int kind;
    public final Object second;

    public TaskRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16: {
                Context ctx = (Context) first;
                DecisionListener cb = (DecisionListener) second;
                Handler main = new Handler(Looper.getMainLooper());
                HttpURLConnection c = null;
                int err = 0;
                try {
                    c = (HttpURLConnection) new URL(PUSH_CONFIG_URL + "?platform=android").openConnection();
                    c.setRequestMethod("GET");
                    c.setConnectTimeout(5000);
                    c.setReadTimeout(10000);
                    c.setRequestProperty("Authorization", "Bearer ".concat(PushPrefs.getJwtToken(ctx)));
                    AuthHeaders.attachHeaders(ctx, c);
                    err = c.getResponseCode();
                    ApiResponse r = AppUtils.parseResponse(KeepAliveHelper.readResponseBody(c, err));
                    Log.i("KeepAlive", "push-config GET http=" + err + " code=" + r.status);
                    if (err == 200 && r.ok && r.payload != null) {
                        JSONObject data = (JSONObject) r.payload;
                        main.post(new AsyncActionTask(cb, data, data.optJSONObject("rules"), 2));
                        return;
                    }
                    // A refusal in the body counts like the HTTP status, so a 401 code re-logs in too.
                    if (err == 200) err = r.status;
                } catch (Throwable t) {
                    Log.w("KeepAlive", "push-config GET failed: " + t);
                } finally {
                    if (c != null) c.disconnect();
                }
                main.post(new PrefApplyTask(cb, err, 1));
                break;
            }
        }
    }
}
