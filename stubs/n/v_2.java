/* Stand-in for Jetpack Compose: BorderStroke (a = width, b = brush). */
package n;

public final class v_2 implements app.brush.BrushHolder {
    public final float a;
    public final Z.T_2 b;

    public v_2(float width, Z.T_2 brush) {
        this.a = width;
        this.b = brush;
    }
}
