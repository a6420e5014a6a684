/* Stand-in for Jetpack Compose: Arrangement, under the name the code uses. */
package layout;

public final class Arrangement {
    public static final Spacing Top = (Spacing) r.j_2.c;
}
