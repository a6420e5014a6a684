/* Stand-in for Jetpack Compose: a FontWeight, under the name the code uses. */
package text;

public final class FontStyle {
    public static final androidx.compose.ui.text.font.FontWeight emphasized = new androidx.compose.ui.text.font.FontWeight();
}
