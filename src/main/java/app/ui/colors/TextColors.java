/* The app's colours for secondary text. */
package app.ui.colors;

public final class TextColors {
    public static final long mutedText = androidx.compose.ui.graphics.ColorKt.Color(0xFF9E9E9EL);
}
