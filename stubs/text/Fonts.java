/* Stand-in for Jetpack Compose: a FontFamily constant, under the name the code uses. */
package text;

public final class Fonts {
    public static final Font lineFont = Font.Monospace;
}
