/* Stand-in for Jetpack Compose: composableLambda, under the name the code uses. */
package androidx.compose.runtime.internal;

public final class ComposableLambdaKt {
    public static app.lambdas.ComposableContent composableLambda(int key, Object lambda, G.Composer composer) {
        return new app.lambdas.ComposableContent(key, lambda, true);
    }

    public static ComposableLambdaImpl rememberComposableLambda(int key, Object lambda, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaImpl(key, lambda, true);
    }
}
