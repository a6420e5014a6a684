/* Stand-in for Jetpack Compose: the size modifiers (size, fillMaxWidth, height, width, heightIn). */
package androidx.compose.foundation.layout;

import S.p_2;

public final class c_2 {
    public static final FillElement b = new FillElement();
    public static final FillElement c = new FillElement();

    public static p_2 j(Object modifier, float size) {
        return p_2.of(modifier);
    }

    public static p_2 c(Object modifier, float fraction) {
        return p_2.of(modifier);
    }

    public static p_2 e(Object modifier, float height) {
        return p_2.of(modifier);
    }

    public static p_2 n(Object modifier, float width) {
        return p_2.of(modifier);
    }

    public static p_2 g(Object modifier, float min, float max, int mask) {
        return p_2.of(modifier);
    }
}
