package app.ui;

/** Label of PageContent's open-link button. */
public final class OpenLinkButtonLabel {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1412400025, (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
        app.widgets.ButtonKt.label("打开链接", (androidx.compose.runtime.Composer) composer);
        return kotlin.Unit.INSTANCE;
    }, false);
}
