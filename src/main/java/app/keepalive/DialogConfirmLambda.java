/*
 * Acts both as the confirm button's composable content and as its click action. Called with a
 * composer, it renders a TextButton that uses this same object as onClick. Called with no
 * arguments, it performs the click: it hides the prompt through the shared state, opens any stored
 * activation URL in TeahouseActivity as a new task, and always ends the login afterwards.
 */
package app.keepalive;

import android.content.Context;
import android.content.Intent;

import com.example.cg8.TeahouseActivity;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import common.AppLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The activation prompt's confirm button: closes the prompt, opens the activation page the login
 * gave (push_session.activate_url) in the web tab, and ends the login.
 */
public final class DialogConfirmLambda implements Function2, Function0 {
    public final Context context;
    public final Function0 onLoginDone;
    public final State visible;
    public final int kind;

    public DialogConfirmLambda(Context context, Function0 onLoginDone, State visible, int kind) {
        this.context = context;
        this.onLoginDone = onLoginDone;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Passing this as onClick sends the tap to invoke() below, and confirmText supplies the
        // label.
        ButtonKt.TextButton(this, null, true, null, null, null, LoginComposables.confirmText,
                (Composer) composer, 0, 510);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        ((MutableState) visible).setValue(Boolean.FALSE);
        // Read through the application context; a missing key gives an empty string, which skips
        // the launch.
        String url = context.getApplicationContext().getSharedPreferences("push_session", Context.MODE_PRIVATE).getString("activate_url", "");
        if (!url.isEmpty()) {
            try {
                // FLAG_ACTIVITY_NEW_TASK is added because the context may not be an activity.
                context.startActivity(new Intent(context, TeahouseActivity.class).putExtra("open_url", url)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable e) {
                AppLog.logFailure("activate page start failed: ", "KeepAlive", e);
            }
        }
        // Runs even if the page failed to open, so the login flow always finishes.
        onLoginDone.invoke();
        return Unit.INSTANCE;
    }
}
