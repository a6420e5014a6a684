/*
 * Holds every argument of one LabeledButton call so that Compose can rerun the button with the
 * same values when its restart scope is invalidated.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of AppBarComponents.LabeledButton. */
public final class LabeledButtonRecompose implements Function2 {
    public final int iconRes;
    public final String label;
    public final Function0 onClick;
    public final ComposableLambdaImpl trailing;
    public final long textColor;
    public final int changed, defaults;

    public LabeledButtonRecompose(int iconRes, String label, Function0 onClick, ComposableLambdaImpl trailing, long textColor,
            int changed, int defaults) {
        this.iconRes = iconRes;
        this.label = label;
        this.onClick = onClick;
        this.trailing = trailing;
        this.textColor = textColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 is ORed into the saved changed mask, the flag Compose restart lambdas set to force
        // the body to run instead of skipping; defaults goes back unchanged so the same parameters
        // fall back to their defaults as on the first call.
        AppBarComponents.LabeledButton(iconRes, label, onClick, trailing, textColor, (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
