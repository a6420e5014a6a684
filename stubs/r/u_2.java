/* Stand-in for Jetpack Compose: a window-insets modifier (hands the modifier back). */
package r;

public final class u_2 {
    public static S.p_2 a(Object modifier) {
        return S.p_2.of(modifier);
    }
}
