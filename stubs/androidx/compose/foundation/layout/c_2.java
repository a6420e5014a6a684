/* Stand-in for Jetpack Compose: the size modifiers under their R8 names (j = size, g = heightIn; fillMaxWidth c, height e, width n and the fill element c come from SizeKt). */
package androidx.compose.foundation.layout;

import S.p_2;

public final class c_2 extends SizeKt {
    public static final FillElement b = new FillElement();

    public static p_2 j(Object modifier, float size) {
        return p_2.of(modifier);
    }

    public static p_2 g(Object modifier, float min, float max, int mask) {
        return p_2.of(modifier);
    }
}
