/* Stand-in for Jetpack Compose: Color(int) and RectangleShape, under the names the code uses. */
package app.graphics;

public final class ColorHolder {
    public static final w.d_2 rectangleShape = Z.L_2.a;

    public static long color(int argb) {
        return Z.L_2.c(argb);
    }
}
