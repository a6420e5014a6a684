/* Stand-in for Jetpack Compose: materializeModifier (hands the modifier back). */
package S;

public final class a_2 {
    public static p_2 c(androidx.compose.runtime.Composer composer, Object modifier) {
        return p_2.of(modifier);
    }
}
