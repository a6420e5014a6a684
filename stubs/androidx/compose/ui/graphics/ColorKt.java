/* Stand-in for Jetpack Compose: Color(...) from an ARGB value (the packed colour keeps ARGB in its high 32 bits). */
package androidx.compose.ui.graphics;

public final class ColorKt {
    public static long Color(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long Color(int argb) {
        return Color(argb & 0xffffffffL);
    }
}
