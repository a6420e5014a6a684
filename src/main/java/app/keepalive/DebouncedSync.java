package app.keepalive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The pending step of KeepAliveCallback mode 2, and its re-login retry (silent, else the login page) after 30 s. */
public abstract class DebouncedSync {
    public static Runnable pendingSyncTask;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void scheduleRetry(Context ctx) {
        if (pendingSyncTask != null) mainHandler.removeCallbacks(pendingSyncTask);
        pendingSyncTask = new ActionTask(0, ctx);
        mainHandler.postDelayed(pendingSyncTask, 30000L);
    }
}
