/*
 * Keeps the exact arguments of one PushPrefs.LoginSheet call so the restart scope can call it
 * again when recomposed. The stored values are passed back unchanged, except for the changed
 * flags.
 */
package app.keepalive;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs PushPrefs.LoginSheet with its captured arguments when its restart scope is recomposed. */
public final class LoginSheetRestart implements Function2 {
    public final Modifier modifier;
    public final boolean showPassword;
    public final Function0 onTogglePassword;
    public final Function0 onLoginDone;
    public final Function0 onTextButtonClick;
    /**
     * These are the changed flags of the original call; they are adjusted on every rerun and never
     * stored back.
     */
    public final int changed;

    public LoginSheetRestart(Modifier modifier, boolean showPassword, Function0 onTogglePassword, Function0 onLoginDone,
            Function0 onTextButtonClick, int changed) {
        this.modifier = modifier;
        this.showPassword = showPassword;
        this.onTogglePassword = onTogglePassword;
        this.onLoginDone = onLoginDone;
        this.onTextButtonClick = onTextButtonClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // ORing 1 sets the lowest bit. A check such as (flags & 3) == 2, used by this package's
        // lambdas, then fails, so the rerun draws instead of skipping.
        PushPrefs.LoginSheet(modifier, showPassword, onTogglePassword, onLoginDone, onTextButtonClick,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
