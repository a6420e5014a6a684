/* Stand-in for Jetpack Compose: Color(...) from an ARGB value (d, c: the packed colour keeps ARGB in its high 32 bits) and RectangleShape (a). */
package androidx.compose.ui.graphics;

public final class ColorKt {
    public static final androidx.compose.foundation.shape.RoundedCornerShape a = new androidx.compose.foundation.shape.RoundedCornerShape(0);

    public static long Color(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long Color(int argb) {
        return Color(argb & 0xffffffffL);
    }
}
