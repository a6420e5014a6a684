/* Stand-in for Jetpack Compose: the size modifiers, under the names the code uses. */
package androidx.compose.foundation.layout;

import S.p_2;

public class SizeKt {
    public static final FillElement c = new FillElement();

    public static p_2 c(Object modifier, float fraction) {
        return p_2.of(modifier);
    }

    public static p_2 height(Object modifier, float height) {
        return p_2.of(modifier);
    }

    public static p_2 fillMaxWidth(Object modifier, float fraction) {
        return p_2.of(modifier);
    }

    public static p_2 e(Object modifier, float height) {
        return p_2.of(modifier);
    }

    public static p_2 n(Object modifier, float width) {
        return p_2.of(modifier);
    }
}
