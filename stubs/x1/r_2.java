/* Stand-in for Jetpack Compose: Offset (j) and BorderStroke (a). */
package x1;

public final class r_2 {
    /** Offset(x, y): both floats packed in one long. */
    public static long j(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    public static n.v_2 a(int width, long color) {
        return new n.v_2(width, new Z.T_2(color));
    }
}
