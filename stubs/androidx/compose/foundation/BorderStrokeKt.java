/* Stand-in for Jetpack Compose: BorderStroke(width, color), a border of a SolidColor brush. */
package androidx.compose.foundation;

public final class BorderStrokeKt {
    public static androidx.compose.foundation.BorderStroke BorderStroke(float width, long color) {
        return new androidx.compose.foundation.BorderStroke(width, new androidx.compose.ui.graphics.SolidColor(color));
    }
}
