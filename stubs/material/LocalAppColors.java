/* Stand-in for Jetpack Compose: the local of the theme colours, under the names the code uses. */
package material;

public final class LocalAppColors {
    public static final androidx.compose.runtime.ProvidableCompositionLocal LOCAL = new androidx.compose.runtime.ProvidableCompositionLocal(new AppColors());
    public static final androidx.compose.runtime.CompositionLocal local = LOCAL;
}
