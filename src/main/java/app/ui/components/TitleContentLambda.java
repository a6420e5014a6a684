package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

/** The title bar of ScreenScaffold: the navigation button, title and subtitle, the extra action, the actions. */
public final class TitleContentLambda implements kotlin.jvm.functions.Function2 {
    public final Integer navIconRes;
    public final kotlin.jvm.functions.Function0 onNavClick, extraAction;
    public final String navDescription, title, subtitle;
    public final ComposableLambdaImpl actions;

    public TitleContentLambda(Integer navIconRes, kotlin.jvm.functions.Function0 onNavClick, String navDescription, kotlin.jvm.functions.Function0 extraAction,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if (navIconRes != null) {
            AppBarComponents.ActionButton(navIconRes, onNavClick, Modifier.Companion, 0L, navDescription, AppBarComponents.IconSize, composer, 0, 0);
        }
        app.widgets.ButtonKt.label(title, composer);
        if (subtitle != null) app.widgets.ButtonKt.label(subtitle, composer);
        if (extraAction != null) app.widgets.ButtonKt.primaryButton("更多", extraAction, null, composer, 0, 0);
        androidx.compose.runtime.internal.ComposableLambdaImpl.call(actions, null, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
