/*
 * Captures the ten arguments of one ScreenScaffold call and replays them when Compose restarts
 * that scope, so the screen frame recomposes with exactly the values it was last given.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart of AppBarComponents.ScreenScaffold. */
public final class ScreenScaffoldRecompose implements Function2 {
    public final String title, subtitle, navDescription;
    public final Integer navIconRes;
    public final Function0 onNavClick, extraAction;
    /**
     * Typed as Modifier.Companion, so only the empty modifier can be stored and replayed here.
     */
    public final Modifier.Companion modifier;
    public final ComposableLambdaImpl actions;
    public final int changed, defaults;

    public ScreenScaffoldRecompose(String title, Integer navIconRes, Function0 onNavClick, Modifier.Companion modifier, String subtitle,
            String navDescription, Function0 extraAction, ComposableLambdaImpl actions, int changed, int defaults) {
        this.title = title;
        this.navIconRes = navIconRes;
        this.onNavClick = onNavClick;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.navDescription = navDescription;
        this.extraAction = extraAction;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The invoke argument that carries Compose's own changed flags is ignored; the saved mask
        // is reused with bit 0 set to force the rerun, and defaults keeps marking which optional
        // parameters took their default values.
        AppBarComponents.ScreenScaffold(title, navIconRes, onNavClick, modifier, subtitle, navDescription, extraAction, actions,
                (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
