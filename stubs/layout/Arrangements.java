/* Stand-in for Jetpack Compose: Arrangement constants, under the names the code uses. */
package layout;

public final class Arrangements {
    public static final Spacing columnArrangement = (Spacing) r.j_2.c;
    public static final Spacing rowArrangement = (Spacing) r.j_2.a;
}
