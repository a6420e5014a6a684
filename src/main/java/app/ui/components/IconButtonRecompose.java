/*
 * Re-runs BrowserComposables.Icon with the arguments captured at the end of an earlier call, so
 * the composer can restart just that icon.
 */
package app.ui.components;

import app.compose.BrowserComposables;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconButtonRecompose implements Function2 {

    public final int iconRes;
    public final Modifier modifier;
    public final long color;
    public final float width;
    public final String text;
    public final int changed;
    public final int flags;

    public IconButtonRecompose(int iconRes, Modifier modifier, long color, float width, String text, int changed, int flags) {
        this.iconRes = iconRes;
        this.modifier = modifier;
        this.color = color;
        this.width = width;
        this.text = text;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The incoming $changed is ignored. Bit 1 is OR-ed into the captured flags and passed
        // through RecomposeScopeImplKt.updateChangedFlags, while flags keeps the original defaults mask.
        BrowserComposables.Icon(this.iconRes, this.modifier, this.color, this.width, this.text, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
