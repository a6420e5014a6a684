package app.keepalive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The login button: logs in with the sheet's account and password on the jwt-login thread (device
 * report, then JWT login), then on the main thread shows the error text, or the activation prompt
 * when the account still needs it, or ends the login.
 */
public final class LoginClickLambda implements Function0, Runnable {
    public final Context context;
    public final MutableState loading;
    public final MutableState error;
    public final MutableState account;
    public final MutableState password;
    public final Function0 onLoginDone;
    public final MutableState showDialog;
    /** The login's result between the login thread and the main thread; null while none is waiting. */
    public volatile String[] result;

    public LoginClickLambda(Context context, MutableState loading, MutableState error, MutableState account,
            MutableState password, Function0 onLoginDone, MutableState showDialog) {
        this.context = context;
        this.loading = loading;
        this.error = error;
        this.account = account;
        this.password = password;
        this.onLoginDone = onLoginDone;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        loading.setValue(Boolean.TRUE);
        error.setValue("");
        new Thread(this, "jwt-login").start();
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        String[] r = result;
        if (r == null) {
            result = SilentLogin.registerDevice(context.getApplicationContext(), (String) account.getValue(),
                    (String) password.getValue());
            new Handler(Looper.getMainLooper()).post(this);
            return;
        }
        result = null;
        loading.setValue(Boolean.FALSE);
        if (r[0] != null) {
            error.setValue(r[0]);
        } else if (context.getApplicationContext().getSharedPreferences("push_session", 0).getBoolean("needs_im_activate", false)) {
            showDialog.setValue(Boolean.TRUE);
        } else {
            onLoginDone.invoke();
        }
    }
}
