/* Stand-in for Jetpack Compose: rememberComposableLambda. */
package O;

public final class f {
    public static a_2 b(int key, Object lambda, G.p_2 composer) {
        return new a_2(key, lambda, true);
    }
}
