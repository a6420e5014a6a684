/* Stand-in for Jetpack Compose: the size modifiers, under the names the code uses. */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public class SizeKt {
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
}
