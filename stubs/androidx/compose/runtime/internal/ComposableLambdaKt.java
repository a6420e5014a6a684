/* Stand-in for Jetpack Compose: composableLambda, under the name the code uses. */
package androidx.compose.runtime.internal;

public final class ComposableLambdaKt {
    public static androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda(int key, Object lambda, androidx.compose.runtime.Composer composer) {
        return new androidx.compose.runtime.internal.ComposableLambdaImpl(key, lambda, true);
    }

    public static ComposableLambdaImpl rememberComposableLambda(int key, Object lambda, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaImpl(key, lambda, true);
    }
}
