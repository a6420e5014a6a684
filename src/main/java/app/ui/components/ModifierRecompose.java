/*
 * Re-runs BrowserComposables.Card with the captured modifier, flags and defaults mask when its
 * restart scope is recomposed.
 */
package app.ui.components;

import app.compose.BrowserComposables;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierRecompose implements Function2 {

    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public ModifierRecompose(Modifier modifier, int changed, int flags) {
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The incoming $changed is ignored; the captured value with bit 1 set goes through
        // RecomposeScopeImplKt.updateChangedFlags instead.
        BrowserComposables.Card(this.modifier, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
