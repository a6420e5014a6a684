/* Stand-in for Jetpack Compose: composableLambda, under the name the code uses. */
package app.lambdas;

public final class ComposableLambdas {
    public static ComposableContent composableLambda(int key, Object lambda, androidx.compose.runtime.Composer composer) {
        return new ComposableContent(key, lambda, true);
    }
}
