/* Stand-in for Jetpack Compose: the padding modifiers, under the names the code uses. */
package androidx.compose.foundation.layout;

import S.p_2;

public class PaddingKt {
    public static p_2 f(Object modifier, float all) {
        return p_2.of(modifier);
    }

    public static p_2 g(Object modifier, float horizontal, float vertical) {
        return p_2.of(modifier);
    }

    public static p_2 j(Object modifier, float start, float top, float end, float bottom, int mask) {
        return p_2.of(modifier);
    }

    public static p_2 padding(Object modifier, float start, float top, float end, float bottom, int mask) {
        return p_2.of(modifier);
    }

    public static p_2 padding(Object modifier, float horizontal, float vertical, int mask) {
        return p_2.of(modifier);
    }
}
