package app.keepalive;

import android.content.Context;

/**
 * Sends the next conversation-preference change: kind 4 a reset queued during the send, 5 prefs
 * changed during the send, 6 the next dirty key.
 */
public final class RetryRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public RetryRunnable(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        SyncStore.flushPending(context);
    }
}
