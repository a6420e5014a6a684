package app.ui;

/** Label of PageContent's open-link button. */
public final class UiLambdaCache {
    public static final O.a_2 buttonContent = new O.a_2(-1412400025, (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
        F1.ButtonKt.label("打开链接", (app.runtime.UiComposer) composer);
        return kotlin.Unit.INSTANCE;
    }, false);
}
