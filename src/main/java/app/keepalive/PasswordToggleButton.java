package app.keepalive;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import androidx.compose.material3.ButtonKt;

/** The password field's trailing button: shows or hides the password; off while logging in. */
public final class PasswordToggleButton implements kotlin.jvm.functions.Function2 {
    public final Function0 onTogglePassword;
    public final State loading;
    public final boolean showPassword;

    public PasswordToggleButton(Function0 onTogglePassword, State loading, boolean showPassword) {
        this.onTogglePassword = onTogglePassword;
        this.loading = loading;
        this.showPassword = showPassword;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonKt.TextButton(onTogglePassword, null, !(Boolean) loading.getValue(), null, null, null,
                    showPassword ? LoginComposables.hideText : LoginComposables.showText, composer, 0, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
