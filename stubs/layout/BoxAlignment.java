/* Stand-in for Jetpack Compose: Arrangement.Top, under the name the code uses. */
package layout;

public final class BoxAlignment {
    public static final Spacing columnArrangement = (Spacing) r.j_2.c;
}
