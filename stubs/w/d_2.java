/* Stand-in for Jetpack Compose: a Shape (rounded corners; kept, not drawn). */
package w;

public final class d_2 implements app.shape.RoundedShape {
    public final float radius;

    public d_2(float radius) {
        this.radius = radius;
    }
}
