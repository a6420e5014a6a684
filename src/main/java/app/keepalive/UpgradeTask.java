/*
 * Runs one of two jobs, chosen by the constructor used. The JsBridge form broadcasts a
 * link_message event with the payload at once, then posts a LinkbusDeliveryTask to the main looper
 * 120 ms later. The Context form runs an update check and records the result and the check time in
 * UpdateManager's static fields and preferences. It reports to the listener through
 * UpdateManager.mainHandler and may schedule a retry after a failure.
 */
package app.keepalive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.cg8.work.DispatchRunnable;
import common.AppLog;

public final class UpgradeTask implements Runnable {
    /**
     * Set to 0 by the JsBridge constructor and to 1 by the Context constructor. run sends every
     * value other than 0 to the update check.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean forceCheck;

    public UpgradeTask(JsBridge target, String payload, boolean forceCheck) {
        kind = 0;
        this.target = target;
        this.payload = payload;
        this.forceCheck = forceCheck;
    }

    public UpgradeTask(Context target, boolean forceCheck, UpdateStatusListener payload) {
        kind = 1;
        this.target = target;
        this.forceCheck = forceCheck;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    JsBridge bridge = (JsBridge) this.target;
                    LinkbusDeliveryTask delivery = new LinkbusDeliveryTask(bridge, this.forceCheck, 0);
                    JsBridge.broadcastEvent("link_message", (String) this.payload);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(delivery, 120L);
                    return;
                }
            default:
                {
                    Context context = (Context) this.target;
                    boolean forceCheck = this.forceCheck;
                    UpdateStatusListener listener = (UpdateStatusListener) this.payload;
                    int defaultCount = 0;
                    UpdateStatus status;
                    try {
                        status = UpdateManager.checkForUpdate(context, forceCheck);
                        // The timestamp is saved only after checkForUpdate returns. A throw from
                        // either call skips it and takes the failure path.
                        context.getSharedPreferences("upgrade", 0).edit().putLong("last_check_at", System.currentTimeMillis())
                                .apply();
                    } catch (Throwable th) {
                        AppLog.logFailure("upgrade check failed: ", "KeepAlive", th);
                        // Resets checking and pendingInfo before the listener is told about the
                        // failure on the main handler.
                        UpdateManager.checking = false;
                        UpdateManager.pendingInfo = null;
                        Handler handler = UpdateManager.mainHandler;
                        handler.post(new DispatchRunnable(22, listener));
                        // Schedule a single retry while nothing has been cached yet
                        if (UpdateManager.latestInfo == null && !UpdateManager.notified) {
                            UpdateManager.notified = true;
                            Log.i("KeepAlive", "upgrade check: no cache yet, retry in 30s");
                            handler.postDelayed(new ActionTask(11, context), 30000L);
                        }
                        return;
                    }
                    UpdateManager.latestInfo = status;
                    UpdateManager.pendingInfo = status;
                    UpdateManager.checking = false;
                    // Stale APK cleanup receives retryCount when autoUpdate is set, and otherwise
                    // 0.
                    UpdateManager.cleanStaleApk(status.autoUpdate ? status.retryCount : defaultCount);
                    UpdateManager.mainHandler.post(new DeliveryTask(listener, status, 1));
                    return;
                }
        }
    }
}
