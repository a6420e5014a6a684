package app.ui;

/** Label of the sync-pair key field. */
public final class SyncKeyLabels {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl keyFieldLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1412400027, (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
        app.widgets.ButtonKt.label("配对密钥", (androidx.compose.runtime.Composer) composer);
        return kotlin.Unit.INSTANCE;
    }, false);
}
