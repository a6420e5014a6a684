/*
 * Lays out a screen's title bar in a fixed order: an optional navigation ActionButton, the title
 * label, an optional subtitle label, an optional primary button bound to extraAction, then the
 * caller's actions content. Each optional part is skipped when its field is null.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.widgets.ButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The title bar of ScreenScaffold: the navigation button, title and subtitle, the extra action, the actions. */
public final class TitleContentLambda implements Function2 {
    public final Integer navIconRes;
    public final Function0 onNavClick, extraAction;
    public final String navDescription, title, subtitle;
    public final ComposableLambdaImpl actions;

    public TitleContentLambda(Integer navIconRes, Function0 onNavClick, String navDescription, Function0 extraAction,
            ComposableLambdaImpl actions, String title, String subtitle) {
        this.navIconRes = navIconRes;
        this.onNavClick = onNavClick;
        this.navDescription = navDescription;
        this.extraAction = extraAction;
        this.actions = actions;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // A null navIconRes hides the button entirely, so onNavClick and navDescription are then
        // never read.
        if (navIconRes != null) {
            AppBarComponents.ActionButton(navIconRes, onNavClick, Modifier.Companion, 0L, navDescription, AppBarComponents.IconSize, composer, 0, 0);
        }
        ButtonKt.label(title, composer);
        if (subtitle != null) ButtonKt.label(subtitle, composer);
        if (extraAction != null) ButtonKt.primaryButton("更多", extraAction, null, composer, 0, 0);
        // Actions are composed last with a changed mask of 0, after every optional part, so they
        // end up at the end of the bar.
        ComposableLambdaImpl.call(actions, null, composer, 0);
        return Unit.INSTANCE;
    }
}
