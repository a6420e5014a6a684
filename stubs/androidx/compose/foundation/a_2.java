/* Stand-in for Jetpack Compose: clickable (e) and background (a, b). */
package androidx.compose.foundation;

import S.p_2;

public final class a_2 {
    /** clickable: mask bit 0 set means enabled was left to its default, true. */
    public static p_2 e(Object modifier, boolean enabled, Object role, Object onClick, int mask) {
        return new p_2(onClick, (mask & 1) != 0 || enabled);
    }

    public static p_2 b(Object modifier, long color, Object shape) {
        return p_2.of(modifier);
    }

    public static p_2 a(Object modifier, Z.E_2 brush, Object shape) {
        return p_2.of(modifier);
    }
}
