/* Stand-in for Jetpack Compose: clickable (e) and background (a, b). */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

public final class BackgroundKt {
    public static Modifier background(Object modifier, long color, Object shape) {
        return Modifier.of(modifier);
    }

    public static Modifier background(Object modifier, Z.E_2 brush, Object shape) {
        return Modifier.of(modifier);
    }
}
