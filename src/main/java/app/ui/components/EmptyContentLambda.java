/*
 * Provides a row-content body that emits nothing: it casts and checks its receiver, skips the
 * group when the masked flags equal 16 and the composer is skipping, and returns
 * Unit.INSTANCE either way.
 */
package app.ui.components;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class EmptyContentLambda implements Function3 {

    public static final EmptyContentLambda instance = new EmptyContentLambda();

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        RowScope $this$composableLambda = (RowScope) receiver;
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter($this$composableLambda, "<this>");
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
