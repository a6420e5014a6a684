/* Stand-in for Jetpack Compose verticalScroll / rememberScrollState (E, Q), which R8 put in one class. */
package k2;

public final class a_2 {
    /** verticalScroll (nothing scrolls here). */
    public static androidx.compose.ui.Modifier E(Object modifier, Object scrollState) {
        return androidx.compose.ui.Modifier.of(modifier);
    }

    /** rememberScrollState */
    public static androidx.compose.foundation.ScrollState Q(androidx.compose.runtime.Composer composer) {
        return new androidx.compose.foundation.ScrollState();
    }
}
