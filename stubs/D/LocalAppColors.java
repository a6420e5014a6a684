/* Stand-in for Jetpack Compose: the local of the theme colours, under the name the code uses. */
package D;

public final class LocalAppColors {
    public static final androidx.compose.runtime.CompositionLocal value = new androidx.compose.runtime.CompositionLocal(new AppColors());
}
