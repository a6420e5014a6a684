package app.keepalive;

import com.example.cg8.LoginActivity;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 1: LoginActivity's content, the login sheet with the activity's password-visibility state.
 * The other kinds are the sheet's handlers: 0 shows or hides the password, 2 ends a successful
 * login (closes the page, then runs the action that waited for the login), 3 closes the page.
 */
public final class LoginContent implements Function2, Function0 {
    public final LoginActivity activity;
    public final int kind;
    public final LoginContent onTogglePassword;
    public final LoginContent onLoginDone;
    public final LoginContent onClose;

    public LoginContent(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        onTogglePassword = kind == 1 ? new LoginContent(activity, 0) : null;
        onLoginDone = kind == 1 ? new LoginContent(activity, 2) : null;
        onClose = kind == 1 ? new LoginContent(activity, 3) : null;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PushPrefs.LoginSheet(Modifier.Companion, (Boolean) activity.visibleState.getValue(), onTogglePassword,
                    onLoginDone, onClose, composer, 0);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                activity.visibleState.setValue(!(Boolean) activity.visibleState.getValue());
                break;
            case 2: {
                Runnable action = LoginActivity.pendingAction;
                LoginActivity.pendingAction = null;
                activity.finish();
                if (action != null) action.run();
                break;
            }
            default:
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
