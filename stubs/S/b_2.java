/* Stand-in for Jetpack Compose: Alignment.Companion (p, r horizontal; n, m vertical; d, f, h two-way). */
package S;


import androidx.compose.ui.Alignment;
public final class b_2 {
    public static final androidx.compose.ui.Alignment.Horizontal p = new Alignment();
    public static final androidx.compose.ui.Alignment.Horizontal r = new Alignment();
    public static final androidx.compose.ui.Alignment.Vertical n = new Alignment();
    public static final androidx.compose.ui.Alignment.Vertical m = new Alignment();
    public static final Alignment d = new Alignment();
    public static final Alignment f = new Alignment();
    public static final Alignment h = new Alignment();
}
