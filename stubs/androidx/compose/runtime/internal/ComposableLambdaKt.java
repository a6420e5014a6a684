/* Stand-in for Jetpack Compose: composableLambda, under the name the code uses. */
package androidx.compose.runtime.internal;

public final class ComposableLambdaKt {
    public static app.lambdas.ComposableContent composableLambda(int key, Object lambda, G.Composer composer) {
        return new app.lambdas.ComposableContent(key, lambda, true);
    }
}
