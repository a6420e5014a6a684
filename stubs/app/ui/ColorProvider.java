/* Stand-in for Jetpack Compose: BorderStroke(width, color), under the name the code uses. */
package app.ui;

public final class ColorProvider {
    public static n.v_2 borderBrush(float width, long color) {
        return new n.v_2(width, new Z.T_2(color));
    }
}
