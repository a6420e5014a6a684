/* Stand-in for Jetpack Compose: Color(...) from an ARGB value (d, c: the packed colour keeps ARGB in its high 32 bits) and RectangleShape (a). */
package Z;

public final class L_2 {
    public static final w.d_2 a = new w.d_2(0);

    public static long d(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long c(int argb) {
        return d(argb & 0xffffffffL);
    }
}
