/* Stand-in for Jetpack Compose: the padding and offset modifiers under their R8 names (f, g, j come from PaddingKt; nothing is laid out, so each hands the modifier back). */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class b_2 extends PaddingKt {
    public static Modifier offset(Object modifier, float x, float y) {
        return Modifier.of(modifier);
    }
}
