/* The app's colours for secondary text. */
package app.ui.colors;


import androidx.compose.ui.graphics.ColorKt;
public final class TextColors {
    public static final long mutedText = ColorKt.Color(0xFF9E9E9EL);
}
