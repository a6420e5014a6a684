/* Stand-in for Jetpack Compose: the size modifiers, under the names the code uses. */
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
