/* Stand-in for Jetpack Compose: RoundedCornerShape, a Shape (not drawn). */
package androidx.compose.foundation.shape;


import androidx.compose.ui.graphics.Shape;
public final class RoundedCornerShape implements Shape {
    public RoundedCornerShape(float radius) {
    }
}
