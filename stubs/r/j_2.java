/* Stand-in for Jetpack Compose: Arrangement; c = Top, a = Start. */
package r;

public final class j_2 {
    public static final d_2 c = new layout.Spacing(0);
    public static final b_2 a = new layout.Spacing(0);
}
