/* Stand-in for Jetpack Compose LazyColumn (c), in a class R8 merged. */
package w1;

public final class A_2 {
    /** LazyColumn: content notes the items on a LazyListScope, then every item is composed. */
    public static void c(int changed, int mask, androidx.compose.runtime.Composer composer, Object state, Object modifier,
            kotlin.jvm.functions.Function1 content, Object contentPadding, Object arrangement, Object alignment, Object fling, boolean reverse) {
        androidx.compose.foundation.lazy.LazyListScope scope = new androidx.compose.foundation.lazy.LazyListScope();
        content.invoke(scope);
        composer.startReusableNode();
        composer.apply(modifier);
        scope.compose(composer);
        composer.end(true);
    }
}
