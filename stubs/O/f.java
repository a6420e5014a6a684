/* Stand-in for Jetpack Compose: rememberComposableLambda. */
package O;


import androidx.compose.runtime.internal.ComposableLambdaImpl;
public final class f {
    public static ComposableLambdaImpl b(int key, Object lambda, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaImpl(key, lambda, true);
    }
}
