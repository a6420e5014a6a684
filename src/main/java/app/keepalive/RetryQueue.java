package app.keepalive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Re-login retries of KeepAliveCallback mode 1 (silent, else the login page): five at most, 2 to 32 s apart. */
public abstract class RetryQueue {
    public static int retryCount;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void scheduleRetry(Context ctx) {
        if (retryCount >= 5) return;
        mainHandler.postDelayed(new ActionTask(0, ctx), 2000L << retryCount++);
    }
}
