/* Stand-in for Jetpack Compose: a FontWeight, under the name the code uses. */
package app.text;


import androidx.compose.ui.text.font.FontWeight;
public final class TextWeight {
    public static final FontWeight emphasized = new FontWeight();
}
