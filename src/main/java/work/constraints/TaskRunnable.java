package work.constraints;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.keepalive.ApiResponse;
import app.keepalive.AppUtils;
import app.keepalive.AsyncActionTask;
import app.keepalive.AuthHeaders;
import app.keepalive.CollapseEndListener;
import app.keepalive.FileChooserResultTask;
import app.keepalive.JsBridge;
import app.keepalive.LinkCancelRegistry;
import app.keepalive.MiniPageBridge;
import app.keepalive.PickedFile;
import app.keepalive.DecisionListener;
import app.keepalive.KeepAliveHelper;
import app.keepalive.PrefApplyTask;
import app.keepalive.PushPrefs;

import com.example.cg8.BridgeFileChooserActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import org.json.JSONObject;
import app.ui.StateHolder;

/**
 * A Runnable whose work depends on kind; first and second must have the types that kind expects.
 * 6: copy the picked files (a BridgeFileChooserActivity, its Uris) and hand them to the page.
 * 4: put a loaded avatar (second) into its StateHolder (first). 7: send a link-bus cancel (the envelope, its req_id). 10: the floating card's collapse ended
 * (its CollapseEndListener, the end action). 15: set a mini page's title.
 * 16: fetch the account's push config and hand it to a DecisionListener on the main thread.
 */
public final class TaskRunnable implements Runnable {
    /** Push-config endpoint: GET reads the cloud copy, PUT (PushSyncManager) sends a draft. */
    public static final String PUSH_CONFIG_URL = "https://api.example/push/app/config";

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
            case 4:
                ((StateHolder) first).state.setValue(second);
                break;
            case 6: {
                BridgeFileChooserActivity act = (BridgeFileChooserActivity) first;
                LinkedHashMap<String, PickedFile> selected = new LinkedHashMap<>();
                LinkedHashMap<String, String> errors = new LinkedHashMap<>();
                ArrayList<String> tokens = new ArrayList<>();
                for (Object o : (ArrayList<?>) second) {
                    String kId = UUID.randomUUID().toString();
                    tokens.add(kId);
                    try {
                        selected.put(kId, act.applyCompress(act.copyUriToCache((Uri) o, kId), kId, (Uri) o));
                    } catch (Throwable t) {
                        errors.put(kId, "copy_failed: " + t.getClass().getSimpleName());
                    }
                }
                act.handler.post(new FileChooserResultTask(act, act.restoreFloating, selected, errors, tokens));
                break;
            }
            case 7:
                JsBridge.broadcastEvent("link_message", (String) first);
                LinkCancelRegistry.pending.remove((String) second);
                break;
            case 10:
                ((CollapseEndListener) first).owner.onCollapsed((Runnable) second);
                break;
            case 15:
                ((MiniPageBridge) first).activity.titleView.setText((String) second);
                break;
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
