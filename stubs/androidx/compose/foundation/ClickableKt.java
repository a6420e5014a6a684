/* Stand-in for Jetpack Compose: clickable; the modifier carries the click handler to its node. */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

public final class ClickableKt {
    /** clickable: mask bit 0 set means enabled was left to its default, true. */
    public static Modifier clickable(Object modifier, boolean enabled, Object role, Object onClick, int mask) {
        return new Modifier(onClick, (mask & 1) != 0 || enabled);
    }
}
