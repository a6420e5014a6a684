/* The app's colours for secondary text. */
package app.ui.colors;

public final class ColorHolderKt {
    public static final long mutedText = Z.L_2.d(0xFF9E9E9EL);
}
