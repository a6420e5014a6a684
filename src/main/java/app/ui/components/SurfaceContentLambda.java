/*
 * Composes the stored content lambda through ComposableLambdaImpl.call each time the surface body
 * runs, with a null first argument and a changed mask of 0 rather than the incoming flags.
 */
package app.ui.components;


import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
/** The body of SurfaceCard's surface: the card's content. */
public final class SurfaceContentLambda implements Function2 {
    public final Object content;
    public final int kind;

    public SurfaceContentLambda(Object content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposableLambdaImpl.call(content, null, composer, 0);
        return Unit.INSTANCE;
    }
}
