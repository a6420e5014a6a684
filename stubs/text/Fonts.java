/* Stand-in for Jetpack Compose: a FontFamily constant, under the name the code uses. */
package text;


import androidx.compose.ui.text.font.FontFamily;
public final class Fonts {
    public static final FontFamily lineFont = FontFamily.Monospace;
}
