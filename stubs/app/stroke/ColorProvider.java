/* Stand-in for Jetpack Compose: BorderStroke(width, color), under the name the code uses. */
package app.stroke;

public final class ColorProvider {
    public static androidx.compose.foundation.BorderStroke BorderStroke(int width, long color) {
        return new androidx.compose.foundation.BorderStroke(width, new androidx.compose.ui.graphics.SolidColor(color));
    }
}
