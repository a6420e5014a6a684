/* Stand-in for Jetpack Compose: composableLambda, under the name the code uses. */
package O;

public final class ComposableLambdas {
    public static app.lambdas.ComposableContent composableLambda(int key, Object lambda, G.Composer composer) {
        return new app.lambdas.ComposableContent(key, lambda, true);
    }
}
