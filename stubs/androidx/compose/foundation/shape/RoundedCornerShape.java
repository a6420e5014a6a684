/* Stand-in for Jetpack Compose: RoundedCornerShape, a Shape (not drawn). */
package androidx.compose.foundation.shape;

public final class RoundedCornerShape implements androidx.compose.ui.graphics.Shape {
    public RoundedCornerShape(float radius) {
    }
}
