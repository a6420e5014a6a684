/*
 * Runs one of several background jobs, chosen by kind, with four untyped slots whose meaning each
 * public constructor fixes. Kind 0 runs the device registration, then finishes the silent login
 * with success when no error string came back. Kind 2 fetches conversation preferences and always
 * posts the outcome to the main thread. Kind 3 pages the message delta forward from a stored
 * cursor, saving the cursor after every page, and always clears the running flag and reports a
 * count. Kind 6 just runs the WorkManager enqueue runnable it was given.
 */
package app.keepalive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;

/**
 * Background work by kind: 0 the silent re-login, 2 the conv-pref GET, 3 the message catch-up
 * (thread msg-delta), 6 enqueueing the keep-alive worker. The four arguments have the types their kind's constructor names.
 */
public final class KeepAliveTask implements Runnable {
    /**
     * The four slots are cast back per kind in run and the helpers: a mismatched constructor and
     * kind gives a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public KeepAliveTask(Context app, String account, String password, LoginCallback cb, int kind) {
        // The cast to Object makes only the private constructor match, so the call does not
        // resolve back to this same overload.
        this(app, account, password, (Object) cb, kind);
    }

    public KeepAliveTask(String deviceKey, String token, Context ctx, ConvPrefCallback cb, int kind) {
        this(deviceKey, token, ctx, (Object) cb, kind);
    }

    public KeepAliveTask(Context ctx, String jwt, String tag, ResultCallback cb, int kind) {
        this(ctx, jwt, tag, (Object) cb, kind);
    }

    public KeepAliveTask(WorkManagerImpl workManager, OperationImpl operation, EnqueueRunnable enqueue, PeriodicWorkRequest request, int kind) {
        this(workManager, operation, enqueue, (Object) request, kind);
    }

    private KeepAliveTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds 1, 4, 5 and any other value reach default and do nothing.
        switch (kind) {
            case 0: {
                String[] r = SilentLogin.registerDevice((Context) first, (String) second, (String) third);
                // registerDevice reports success as a null first element; anything else is an
                // error text, so the callback gets false.
                SilentLogin.finishSilentLogin(r[0] == null, (LoginCallback) fourth);
                break;
            }
            case 2:
                fetchConvPrefs();
                break;
            case 3:
                catchUp();
                break;
            case 6:
                // WorkManager's unique periodic work: the request is enqueued in place of an older one.
                ((EnqueueRunnable) third).run();
                break;
            default:
                break;
        }
    }

    /** GET the account's conversation alert rules; ConvPrefSyncTask applies them on the main thread. */
    public final void fetchConvPrefs() {
        Context ctx = (Context) third;
        ConvPrefCallback cb = (ConvPrefCallback) fourth;
        boolean ok = false;
        int status = 0;
        JSONArray items = new JSONArray();
        // -1 stays when the fetch did not succeed; on success it becomes the server's version, or
        // 0 if the server sends none.
        long version = -1L;
        boolean everWritten = false;
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL("https://backend.example/push/app/conv-pref?scope=account&device_key="
                    + URLEncoder.encode((String) first, "UTF-8")).openConnection();
            c.setRequestMethod("GET");
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            c.setRequestProperty("Authorization", "Bearer ".concat((String) second));
            AuthHeaders.attachHeaders(ctx, c);
            status = c.getResponseCode();
            ApiResponse r = AppUtils.parseResponse(KeepAliveHelper.readResponseBody(c, status));
            Log.i("KeepAlive", "conv-pref GET http=" + status + " code=" + r.status);
            // ok needs all three: HTTP 200, an ok API response and a payload. Otherwise the empty
            // items and -1 version are posted.
            if (status == 200 && r.ok && r.payload != null) {
                JSONObject data = (JSONObject) r.payload;
                ok = true;
                if (data.optJSONArray("items") != null) items = data.optJSONArray("items");
                version = data.optLong("version", 0L);
                everWritten = data.optBoolean("ever_written", false);
            } else if (status == 200) {
                // On HTTP 200 with an API-level failure, status becomes the API's own code, so the
                // callback can tell it apart from a transport error.
                status = r.status;
            }
        } catch (Throwable t) {
            Log.w("KeepAlive", "conv-pref GET failed: " + t);
        } finally {
            if (c != null) c.disconnect();
        }
        // The result is posted even after an exception. In that case status is 0 if the failure
        // came before a response code, or the HTTP code otherwise.
        new Handler(Looper.getMainLooper()).post(new ConvPrefSyncTask(cb, ok, status, items, version, everWritten));
    }

    /** Pages through the message delta from the stored cursor, storing each message once. */
    public final void catchUp() {
        Context ctx = (Context) first;
        String jwt = (String) second;
        String tag = (String) third;
        int added = 0;
        String status = "";
        try {
            // A cursor of 0 or less means the loop never runs: nothing is fetched, added stays 0
            // and status stays empty.
            long since = ManualAlignHelper.resolveCursor(ctx, jwt, tag);
            // The page limit of 50 caps one catch-up run even if the server keeps reporting more.
            for (int page = 0; since > 0 && page < 50; page++) {
                PullResult r = ManualAlignHelper.fetchDelta(ctx, jwt, since, true, 100);
                // A null page stops the loop with "failed"; the pages stored before it stay
                // counted and their cursor stays saved.
                if (r == null) { status = "failed"; break; }
                added += r.count;
                // The cursor is saved after each page, so a later failure resumes from here
                // instead of the start.
                ManualAlignHelper.saveCursor(ctx, r.latestDeliveryId);
                // Stops when the server has no more, or when the cursor would not move.
                if (!r.hasMore || r.latestDeliveryId <= since) break;
                since = r.latestDeliveryId;
            }
            Log.i("KeepAlive", "delta done (" + tag + ") added=" + added + " status=" + status);
        } catch (Throwable t) {
            status = "failed";
            Log.w("KeepAlive", "delta sync failed: " + t);
        } finally {
            // The running flag is cleared in finally, so an exception cannot leave later syncs
            // blocked; the result is always reported.
            ManualAlignHelper.syncRunning.set(false);
            ManualAlignHelper.notifyResult((ResultCallback) fourth, added, added, status);
        }
    }
}
