/* Stand-in for Jetpack Compose: composableLambda, under the name the code uses. */
package app.lambdas;


import androidx.compose.runtime.internal.ComposableLambdaImpl;
public final class ComposableLambdas {
    public static ComposableLambdaImpl composableLambda(int key, Object lambda, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaImpl(key, lambda, true);
    }
}
