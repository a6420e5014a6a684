/* Stand-in for Jetpack Compose: ComposableLambdaImpl under another name. */
package composable;

public class ComposableContent extends androidx.compose.runtime.internal.ComposableLambdaImpl {
    public ComposableContent(int key, Object lambda, boolean tracked) {
        super(key, lambda, tracked);
    }
}
