/* Stand-in for Jetpack Compose: the local of the theme colours, under the name the code uses. */
package app.theme;


import androidx.compose.material3.ColorScheme;
public final class LocalAppColors {
    public static final androidx.compose.runtime.CompositionLocal LocalColorScheme = new androidx.compose.runtime.CompositionLocal(new ColorScheme());
}
