package app.ui;

/** Label of the sync-pair key field. */
public final class ComposableLambdas {
    public static final O.a_2 keyFieldLabel = new O.a_2(-1412400027, (kotlin.jvm.functions.Function3) (scope, composer, changed) -> {
        F1.ButtonKt.label("配对密钥", (app.runtime.UiComposer) composer);
        return kotlin.Unit.INSTANCE;
    }, false);
}
