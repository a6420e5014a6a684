package app.keepalive;

import android.content.Context;
import android.util.Log;

/**
 * Context-only steps by kind: 0 a page's re-login (silent, else the login page), 2 the conv-pref retry, 3 the 500 ms conv-pref flush, 7 the
 * full conversation re-pull after the IM account was activated, 11 the update check's one retry.
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Context context;

    public ActionTask(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SilentLogin.ensureLogin2(context, "bridge", new KeepAliveCallback(0, context));
                break;
            case 2:
                // Cleared first, so scheduleRetry can arm the next retry if this send fails.
                SyncStore.retryTask = null;
                SyncStore.flushPending(context);
                break;
            case 3:
                SyncStore.flushTask = null;
                SyncStore.flushPending(context);
                break;
            case 7:
                Log.i("KeepAlive", "im activated: conversation align result=" + AuthHeaders.forceAlign(context));
                break;
            case 11:
                UpdateManager.checkForUpdate(context, false, null);
                break;
            default:
                break;
        }
    }
}
