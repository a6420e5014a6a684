/* Stand-in for Jetpack Compose: rememberComposableLambda, under the name the code uses. */
package lambda;

public final class ComposableLambdas {
    public static androidx.compose.runtime.internal.ComposableLambda rememberComposableLambda(int key, Object lambda, androidx.compose.runtime.Composer composer) {
        return new androidx.compose.runtime.internal.ComposableLambdaImpl(key, lambda, true);
    }
}
