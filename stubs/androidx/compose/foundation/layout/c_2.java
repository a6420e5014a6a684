/* Stand-in for Jetpack Compose: the size modifiers under their R8 names (j = size, g = heightIn; fillMaxWidth c, height e, width n and the fill element c come from SizeKt). */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class c_2 extends SizeKt {
    public static final FillElement FillWholeMaxHeight = new FillElement();

    public static Modifier size(Object modifier, float size) {
        return Modifier.of(modifier);
    }

    public static Modifier heightIn(Object modifier, float min, float max, int mask) {
        return Modifier.of(modifier);
    }
}
