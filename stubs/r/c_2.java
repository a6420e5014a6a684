/* Stand-in for Jetpack Compose: Spacer (b) and fill modifiers (g, h). */
package r;

public final class c_2 {
    public static void b(androidx.compose.runtime.Composer composer, Object modifier) {
        composer.leaf(modifier, null, false);
    }

    public static S.p_2 g(Object modifier) {
        return S.p_2.of(modifier);
    }

    public static S.p_2 h(Object modifier) {
        return S.p_2.of(modifier);
    }
}
