/* Stand-in for Jetpack Compose: LazyColumn, its parameters in the order the code passes them. */
package androidx.compose.foundation.lazy;


import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
public final class LazyDslKt {
    /** LazyColumn: content notes the items on a LazyListScope, then every item is composed. */
    public static void LazyColumn(int changed, int mask, Composer composer, Object state, Object modifier,
            Function1 content, Object contentPadding, Object arrangement, Object alignment, Object fling, boolean reverse) {
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        composer.startReusableNode();
        composer.apply(modifier);
        scope.compose(composer);
        composer.end(true);
    }
}
