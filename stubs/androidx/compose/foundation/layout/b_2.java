/* Stand-in for Jetpack Compose: the padding and offset modifiers under their R8 names (f, g, j come from PaddingKt; nothing is laid out, so each hands the modifier back). */
package androidx.compose.foundation.layout;

import S.p_2;

public final class b_2 extends PaddingKt {
    public static p_2 h(Object modifier, float horizontal, float vertical, int mask) {
        return p_2.of(modifier);
    }

    public static p_2 i(Object modifier, float start, float top, float end, float bottom) {
        return p_2.of(modifier);
    }

    public static p_2 d(Object modifier, float x, float y) {
        return p_2.of(modifier);
    }
}
