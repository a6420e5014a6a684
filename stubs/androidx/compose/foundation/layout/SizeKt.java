/*
 * Stand-in for Jetpack Compose: the size modifiers (nothing is laid out, so each hands the
 * modifier back): fillMaxWidth, height, width, size, heightIn ($default, with its mask), and
 * fillMaxWidth and fillMaxSize of a modifier alone (the fraction left to 1f); FillWholeMaxHeight
 * and FillWholeMaxSize are SizeKt's fill elements, which the code uses as modifiers.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public class SizeKt {
    public static final FillElement FillWholeMaxHeight = new FillElement();
    public static final FillElement FillWholeMaxSize = new FillElement();

    public static Modifier fillMaxWidth(Object modifier, float fraction) {
        return Modifier.of(modifier);
    }

    public static Modifier height(Object modifier, float height) {
        return Modifier.of(modifier);
    }

    public static Modifier width(Object modifier, float width) {
        return Modifier.of(modifier);
    }

    public static Modifier size(Object modifier, float size) {
        return Modifier.of(modifier);
    }

    public static Modifier heightIn(Object modifier, float min, float max, int mask) {
        return Modifier.of(modifier);
    }

    public static Modifier fillMaxWidth(Object modifier) {
        return Modifier.of(modifier);
    }

    public static Modifier fillMaxSize(Object modifier) {
        return Modifier.of(modifier);
    }
}
