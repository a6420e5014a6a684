/* Stand-in for Jetpack Compose LazyColumn (c) and Kotlin's closeFinally (r), which R8 put in one class. */
package w1;

import java.io.Closeable;

public final class A_2 {
    /** LazyColumn: content notes the items on a LazyListScope, then every item is composed. */
    public static void c(int changed, int mask, app.runtime.UiComposer composer, Object state, Object modifier,
            kotlin.jvm.functions.Function1 content, Object contentPadding, Object arrangement, Object alignment, Object fling, boolean reverse) {
        s.LazyListScope scope = new s.LazyListScope();
        content.invoke(scope);
        composer.startReusableNode();
        composer.set(modifier);
        scope.compose(composer);
        composer.end(true);
    }

    /** closeFinally: closes, keeping the first failure. */
    public static void r(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
