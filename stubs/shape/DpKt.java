/* Stand-in for Jetpack Compose: RoundedCornerShape, under the name the code uses. */
package shape;

public final class DpKt {
    public static androidx.compose.foundation.shape.RoundedCornerShape RoundedCornerShape(float radius) {
        return new androidx.compose.foundation.shape.RoundedCornerShape(radius);
    }
}
