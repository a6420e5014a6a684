package app.ui;

/** Label of the developer-tools button that leaves developer mode (ColorPrefs 4). */
public final class SettingsLambdas {
    public static final O.a_2 buttonContent = new O.a_2(-1412400026, (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
        F1.ButtonKt.label("退出开发者模式", (app.runtime.UiComposer) composer);
        return kotlin.Unit.INSTANCE;
    }, false);
}
