/*
 * Draws the password field's trailing text button. It calls the given toggle on click, is disabled
 * while loading is true, and switches its label by the showPassword value captured when it was
 * built.
 */
package app.keepalive;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The password field's trailing button: shows or hides the password; off while logging in. */
public final class PasswordToggleButton implements Function2 {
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
        Composer composer = (Composer) composerArg;
        // Skips only when the flags masked by 3 equal 2 and the composer allows skipping, so a set
        // lowest bit always forces drawing.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // enabled is the inverse of loading, so a toggle cannot happen while the login runs.
            ButtonKt.TextButton(onTogglePassword, null, !(Boolean) loading.getValue(), null, null, null,
                    showPassword ? LoginComposables.hideText : LoginComposables.showText, composer, 0, 506);
        }
        return Unit.INSTANCE;
    }
}
