/* Stand-in for Jetpack Compose: the local of the theme colours, under the name the code uses. */
package material;

public final class ColorSchemeKt {
    public static final androidx.compose.runtime.CompositionLocal LocalColors = LocalAppColors.LOCAL;
}
