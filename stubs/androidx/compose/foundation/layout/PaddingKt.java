/*
 * Stand-in for Jetpack Compose: padding of all sides, of horizontal and vertical, and of start,
 * top, end and bottom; the last two also in their $default form (the mask says which values were
 * left to their defaults). Nothing is laid out, so each hands the modifier back.
 */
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
