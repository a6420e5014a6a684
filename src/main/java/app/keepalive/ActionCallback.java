/*
 * Login-result callback whose action is chosen by kind, with first and second holding different
 * objects for each kind. Kind 0 retries a push config resync after a successful login. Kind 1 runs
 * an action or defers it behind login. Any other kind loads a URL into a WebView, whatever the
 * result.
 */
package app.keepalive;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;

import com.example.cg8.KeepAliveService;
import com.example.cg8.LoginActivity;

public final class ActionCallback implements LoginCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(Object first, int kind, Object second) { this.kind = kind; this.first = first; this.second = second; }

    @Override public final void onResult(boolean success) {
        switch (kind) {
            case 0: {
                if (success) {
                    String path = (String) second;
                    // On success this resyncs with the path suffixed, so "cfg" becomes
                    // "cfg-retry"; on failure it does nothing.
                    KeepAliveService.resyncPushConfig((Context) first, path + "-retry");
                }
                break;
            }
            case 1: {
                Runnable action = (Runnable) first;
                Context ctx = (ContextWrapper) second;
                if (success) action.run();
                else {
                    // On failure the action is parked in LoginActivity.pendingAction, a short
                    // toast from a string resource is shown, and login is opened. NEW_TASK allows
                    // starting it from a non-Activity context.
                    LoginActivity.pendingAction = action;
                    Toast.makeText(ctx, 2131427914, Toast.LENGTH_SHORT).show();
                    try { ctx.startActivity(new Intent(ctx, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); }
                    catch (Throwable ignore) {}
                }
                break;
            }
            default: {
                WebView webView = (WebView) first;
                String url = (String) second;
                try { webView.loadUrl(url); } catch (Throwable ignore) {}
                break;
            }
        }
    }
}
