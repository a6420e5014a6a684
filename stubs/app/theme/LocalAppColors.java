/* Stand-in for Jetpack Compose: the local of the theme colours, under the name the code uses. */
package app.theme;

public final class LocalAppColors {
    public static final androidx.compose.runtime.CompositionLocal local = new androidx.compose.runtime.CompositionLocal(new AppColors());
}
