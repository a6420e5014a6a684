/* Stand-in for Jetpack Compose: rememberComposableLambda, under the name the code uses. */
package lambda;

public final class ComposableLambdas {
    public static ComposableLambda rememberComposableLambda(int key, Object lambda, runtime.Composer composer) {
        return new androidx.compose.runtime.internal.ComposableLambdaImpl(key, lambda, true);
    }
}
