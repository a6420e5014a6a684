/*
 * A Function2 that replays a call to AppBarComponents.ActionButton. It captures every argument of
 * the original call, and when invoked with a composer it calls ActionButton again with them.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of AppBarComponents.ActionButton. */
public final class ActionButtonRecompose implements Function2 {
    public final int iconRes;
    public final Function0 onClick;
    public final Modifier.Companion modifier;
    public final long tint;
    public final String description;
    public final float size;
    /**
     * These are the flags and defaults of the original call, kept so the replay can pass them
     * back.
     */
    public final int changed, defaults;

    public ActionButtonRecompose(int iconRes, Function0 onClick, Modifier.Companion modifier, long tint, String description,
            float size, int changed, int defaults) {
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.modifier = modifier;
        this.tint = tint;
        this.description = description;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The composer comes from the caller, while the captured changed flags are OR-ed with 1.
        // The changedArg passed in is ignored, and defaults is passed through unchanged.
        AppBarComponents.ActionButton(iconRes, onClick, modifier, tint, description, size, (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
