package app.ui.components;

/** The body of SurfaceCard's surface: the card's content. */
public final class SurfaceContentLambda implements kotlin.jvm.functions.Function2 {
    public final Object content;
    public final int kind;

    public SurfaceContentLambda(Object content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.internal.ComposableLambdaImpl.call(content, null, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
