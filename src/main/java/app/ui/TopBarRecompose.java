/*
 * A Function2 that calls AppBarComponents.TopBar again with the captured title and back action
 * whenever it is invoked with a composer.
 */
package app.ui;

import app.ui.components.AppBarComponents;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of AppBarComponents.TopBar. */
public final class TopBarRecompose implements Function2 {
    public final String title;
    public final Function0 onBack;
    public final int changed;
    public final int kind;

    public TopBarRecompose(String title, Function0 onBack, int changed, int kind) {
        this.title = title;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The changedArg passed in is ignored; the captured changed flags, OR-ed with 1, are
        // passed instead.
        AppBarComponents.TopBar(title, onBack, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
