/* The app's colours for secondary text. */
package app.ui.colors;

public final class ColorHolderKt {
    public static final long mutedText = androidx.compose.ui.graphics.ColorKt.Color(0xFF9E9E9EL);
}
