/* Stand-in for Jetpack Compose: Color (a packed long: ARGB in the high 32 bits); f = Transparent, c = White. */
package Z;

public final class v_2 {
    public static final long f = 0L;
    public static final long c = L_2.d(0xFFFFFFFFL);
    public static final int h = 0;

    public v_2(long value) {
    }

    /** equals */
    public static boolean c(long a, long b) {
        return a == b;
    }

    /** toString */
    public static String i(long color) {
        return String.format("Color(#%08X)", (int) (color >>> 32));
    }

    /** copy(alpha) */
    public static long b(float alpha, long color) {
        long argb = (color >>> 32) & 0xffffffL;
        return L_2.d(argb | (long) Math.round(alpha * 255) << 24);
    }
}
