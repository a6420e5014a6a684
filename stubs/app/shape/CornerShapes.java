/* Stand-in for Jetpack Compose: RoundedCornerShape, under the name the code uses. */
package app.shape;


import androidx.compose.foundation.shape.RoundedCornerShape;
public final class CornerShapes {
    public static RoundedCornerShape RoundedCornerShape(int radius) {
        return new androidx.compose.foundation.shape.RoundedCornerShape(radius);
    }
}
