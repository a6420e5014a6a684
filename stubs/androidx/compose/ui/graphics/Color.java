/*
 * Stand-in for Jetpack Compose: Color, a value class (a packed long: ARGB in the high 32 bits), with the
 * statics of its boxed form: Transparent and White (Color.Companion's, held here), equals, toString
 * and copy(alpha).
 */
package androidx.compose.ui.graphics;

public final class Color {
    public static final long Transparent = 0L;
    public static final long White = ColorKt.Color(0xFFFFFFFFL);

    public Color(long value) {
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }

    public static String toString(long color) {
        return String.format("Color(#%08X)", (int) (color >>> 32));
    }

    /** copy(alpha) */
    public static long copy(float alpha, long color) {
        long argb = (color >>> 32) & 0xffffffL;
        return ColorKt.Color(argb | (long) Math.round(alpha * 255) << 24);
    }
}
