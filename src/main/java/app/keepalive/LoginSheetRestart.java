package app.keepalive;

import functions.Action;
import ui.Modifier;

/** Re-runs PushPrefs.LoginSheet with its captured arguments when its restart scope is recomposed. */
public final class LoginSheetRestart implements h2.e_2 {
    public final Modifier modifier;
    public final boolean showPassword;
    public final Action onTogglePassword;
    public final Action onLoginDone;
    public final Action onTextButtonClick;
    public final int changed;

    public LoginSheetRestart(Modifier modifier, boolean showPassword, Action onTogglePassword, Action onLoginDone,
            Action onTextButtonClick, int changed) {
        this.modifier = modifier;
        this.showPassword = showPassword;
        this.onTogglePassword = onTogglePassword;
        this.onLoginDone = onLoginDone;
        this.onTextButtonClick = onTextButtonClick;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composer, Object changedArg) {
        PushPrefs.LoginSheet(modifier, showPassword, onTogglePassword, onLoginDone, onTextButtonClick,
                (runtime.Composer) composer, app.runtime.ComposeHelpers.updateChangedFlags(changed | 1));
        return V1.n_2.a;
    }
}
