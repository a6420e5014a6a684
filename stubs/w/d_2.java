/* Stand-in for Jetpack Compose: a Shape (rounded corners; not drawn). */
package w;

public final class d_2 implements app.shape.RoundedShape, androidx.compose.ui.graphics.Shape {
    public d_2(float radius) {
    }
}
