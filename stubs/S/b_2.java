/* Stand-in for Jetpack Compose: Alignment.Companion (p, r horizontal; n, m vertical; d, f, h two-way). */
package S;

public final class b_2 {
    public static final f p = new h_2();
    public static final f r = new h_2();
    public static final g_2 n = new h_2();
    public static final g_2 m = new h_2();
    public static final h_2 d = new h_2();
    public static final h_2 f = new h_2();
    public static final h_2 h = new h_2();
}
