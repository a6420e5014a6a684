/* Stand-in for Jetpack Compose: FontFamily. */
package text;

public final class Font {
    public static final Font Monospace = new Font();
}
