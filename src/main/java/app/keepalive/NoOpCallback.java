package app.keepalive;

import android.content.Context;
import android.util.Log;

/**
 * A re-login result nobody waits for; kind 1 follows a conv-pref 401, whose dirty entries are sent
 * again on the next connect.
 */
public final class NoOpCallback implements ResultCallback2 {
    public final int kind;
    public final Context context;

    public NoOpCallback(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onResult(boolean ok) {
        Log.i("KeepAlive", "conv-pref re-login ok=" + ok);
    }
}
