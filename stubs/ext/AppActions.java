/* Stand-in for Jetpack Compose: verticalScroll, under the name the code uses. */
package ext;

public final class AppActions {
    public static S.p_2 withScroll(Object modifier, scroll.ScrollPosition state) {
        return S.p_2.of(modifier);
    }
}
