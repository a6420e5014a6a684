/* Stand-in for Jetpack Compose: ComposableLambdaImpl under another name. */
package app.lambdas;

public class ComposableContent extends androidx.compose.runtime.internal.ComposableLambdaImpl {
    public ComposableContent(int key, Object lambda, boolean tracked) {
        super(key, lambda, tracked);
    }

    public void invoke(androidx.compose.runtime.Composer composer, int changed) {
        invoke((Object) composer, (Object) changed);
    }
}
