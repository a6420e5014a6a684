/* Stand-in for Jetpack Compose: ComposableLambdaImpl under another name. */
package app.lambdas;

public class ComposableContent extends O.a_2 {
    public ComposableContent(int key, Object lambda, boolean tracked) {
        super(key, lambda, tracked);
    }

    public void invoke(app.runtime.UiComposer composer, int changed) {
        invoke((Object) composer, (Object) changed);
    }
}
