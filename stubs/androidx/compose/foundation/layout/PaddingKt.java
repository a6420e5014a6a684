/* Stand-in for Jetpack Compose: the padding modifiers, under the names the code uses. */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public class PaddingKt {
    public static Modifier padding(Object modifier, float all) {
        return Modifier.of(modifier);
    }

    public static Modifier padding(Object modifier, float horizontal, float vertical) {
        return Modifier.of(modifier);
    }

    public static Modifier padding(Object modifier, float start, float top, float end, float bottom) {
        return Modifier.of(modifier);
    }

    public static Modifier padding(Object modifier, float start, float top, float end, float bottom, int mask) {
        return Modifier.of(modifier);
    }

    public static Modifier padding(Object modifier, float horizontal, float vertical, int mask) {
        return Modifier.of(modifier);
    }
}
