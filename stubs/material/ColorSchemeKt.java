/* Stand-in for Jetpack Compose: the local of the theme colours, under the name the code uses. */
package material;

public final class ColorSchemeKt {
    public static final androidx.compose.runtime.CompositionLocal LocalColorScheme = androidx.compose.material3.ColorSchemeKt.LocalColorScheme;
}
