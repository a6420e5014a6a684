/* Stand-in for Jetpack Compose: RoundedCornerShape, under the name the code uses. */
package app.shape;

public final class CornerShapes {
    public static RoundedShape rounded(int radius) {
        return new androidx.compose.foundation.shape.RoundedCornerShape(radius);
    }
}
