/* Stand-in for Jetpack Compose: the local of the theme colours, under the names the code uses. */
package material;


import androidx.compose.material3.ColorScheme;
public final class LocalAppColors {
    public static final androidx.compose.runtime.ProvidableCompositionLocal LocalColorScheme = new androidx.compose.runtime.ProvidableCompositionLocal(new ColorScheme());
    public static final androidx.compose.runtime.CompositionLocal LocalColorScheme = LocalColorScheme;
}
