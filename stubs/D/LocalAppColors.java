/* Stand-in for Jetpack Compose: the local of the theme colours, under the name the code uses. */
package D;

public final class LocalAppColors {
    public static final G.Q0_2 value = new G.Q0_2(new AppColors());
}
