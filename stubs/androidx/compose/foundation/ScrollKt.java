/* Stand-in for Jetpack Compose: verticalScroll, horizontalScroll and rememberScrollState (nothing scrolls here). */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScrollKt {
    public static Modifier verticalScroll(Object modifier, ScrollState state) {
        return Modifier.of(modifier);
    }

    public static Modifier horizontalScroll(Object modifier, ScrollState state) {
        return Modifier.of(modifier);
    }

    /**
     * Returns a fresh ScrollState each call; Compose remembers one.
     */
    public static ScrollState rememberScrollState(Composer composer) {
        return new ScrollState();
    }
}
