/* Stand-in for Jetpack Compose: BorderStroke(width, color), a border of a SolidColor brush. */
package androidx.compose.foundation;


import androidx.compose.ui.graphics.SolidColor;
public final class BorderStrokeKt {
    public static BorderStroke BorderStroke(float width, long color) {
        return new BorderStroke(width, new SolidColor(color));
    }
}
