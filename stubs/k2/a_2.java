/* Stand-in for Jetpack Compose verticalScroll / rememberScrollState (E, Q), which R8 put in one class. */
package k2;

public final class a_2 {
    /** verticalScroll (nothing scrolls here). */
    public static S.p_2 E(Object modifier, Object scrollState) {
        return S.p_2.of(modifier);
    }

    /** rememberScrollState */
    public static scroll.ScrollPosition Q(androidx.compose.runtime.Composer composer) {
        return new scroll.ScrollPosition();
    }
}
