/* Stand-in for Jetpack Compose: Offset (j) and BorderStroke (a). */
package x1;

public final class r_2 {
    /** Offset(x, y): both floats packed in one long. */
    public static long j(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static androidx.compose.foundation.BorderStroke a(int width, long color) {
        return new androidx.compose.foundation.BorderStroke(width, new androidx.compose.ui.graphics.SolidColor(color));
    }
}
