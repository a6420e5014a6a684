package app.ui;

/** Label of the developer-tools button that leaves developer mode (NotifySettingAction 4). */
public final class ExitDevModeButtonLabel {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1412400026, (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
        app.widgets.ButtonKt.label("退出开发者模式", (androidx.compose.runtime.Composer) composer);
        return kotlin.Unit.INSTANCE;
    }, false);
}
