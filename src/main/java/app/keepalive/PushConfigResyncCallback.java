/*
 * Handles the result of a push-config fetch identified by tag. Success saves the version, apiCode,
 * msg and the three flags through PrefsStore. A 401 invalidates the stored token and may start a
 * silent login with an ActionCallback carrying the same tag. Any other error code is only logged.
 */
package app.keepalive;

import android.content.Context;
import android.util.Log;

// push-config 拉取结果：成功写入缓存；401 时作废令牌并静默重新登录
public final class PushConfigResyncCallback implements DecisionListener {
    public final Context context;
    public final String tag;
    public final boolean retry;

    public PushConfigResyncCallback(Context context, String tag, boolean retry) {
        this.context = context;
        this.tag = tag;
        this.retry = retry;
    }

    @Override
    public final void onDecision(boolean ok, int version, String apiCode, String msg,
            boolean superAgent, boolean allGroups, boolean muted, int errCode) {
        String tag = this.tag;
        boolean retriedFlag = this.retry;
        if (ok) {
            PrefsStore.savePushConfig(context, version, apiCode, msg, superAgent, allGroups, muted);
            Log.i("KeepAlive", "push-config resync ok (" + tag + ") version=" + version);
            return;
        }
        if (errCode == 401) {
            Log.w("KeepAlive", "push-config 401 (" + tag + "): invalidate + silent re-login");
            SilentLogin.invalidateToken(context);
            // When retry is true, a 401 only invalidates the token and starts no login, so
            // repeated 401s cannot loop through re-login from this callback.
            if (!retriedFlag) {
                SilentLogin.ensureLogin2(context, "push-config", new ActionCallback(context, 0, tag));
            }
            return;
        }
        Log.w("KeepAlive", "push-config fetch failed (" + tag + ") errCode=" + errCode);
    }
}
