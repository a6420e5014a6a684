/* Jetpack Compose's BorderStroke(width, color) stands in here, next to the app's toggle logic. */
package app.ui.providers;

public final class ColorProvider {
    public static n.v_2 borderBrush(int width, long color) {
        return new n.v_2(width, new Z.T_2(color));
    }
}
