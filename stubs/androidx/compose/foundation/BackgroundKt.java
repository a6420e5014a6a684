/* Stand-in for Jetpack Compose: clickable (e) and background (a, b). */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

public final class BackgroundKt {
    /** clickable: mask bit 0 set means enabled was left to its default, true. */
    public static Modifier clickable(Object modifier, boolean enabled, Object role, Object onClick, int mask) {
        return new Modifier(onClick, (mask & 1) != 0 || enabled);
    }

    public static Modifier background(Object modifier, long color, Object shape) {
        return Modifier.of(modifier);
    }

    public static Modifier background(Object modifier, Z.E_2 brush, Object shape) {
        return Modifier.of(modifier);
    }
}
