/*
 * Wraps BrowserComposables.renderIconRow as a composable lambda. It passes the stored enabled and
 * visible flags, the action callback, the model and the composer.
 */
package app.ui;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
public final class StyleSettingsHost implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onAction;
    public final ProgressListener model;

    public StyleSettingsHost(boolean enabled, boolean visible, Function0 onAction, ProgressListener model, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.onAction = onAction;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // The changed flags passed on come from the fixed value 385 through updateChangedFlags,
        // not from changedArg.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        ProgressListener model = this.model;
        app.compose.BrowserComposables.renderIconRow(enabled, visible, onAction, model, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
