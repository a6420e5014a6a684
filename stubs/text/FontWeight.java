/* Stand-in for Jetpack Compose: FontWeight, under the name the code uses. */
package text;

public final class FontWeight {
    public static final androidx.compose.ui.text.font.FontWeight Bold = new androidx.compose.ui.text.font.FontWeight();
}
