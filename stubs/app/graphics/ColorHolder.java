/* Stand-in for Jetpack Compose: Color(int) and RectangleShape, under the names the code uses. */
package app.graphics;


import androidx.compose.ui.graphics.RectangleShapeKt;
public final class ColorHolder {
    public static final androidx.compose.ui.graphics.Shape rectangleShape = RectangleShapeKt.RectangleShape;

    public static long Color(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }
}
