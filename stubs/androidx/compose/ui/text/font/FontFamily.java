/* Stand-in for Jetpack Compose: FontFamily (Monospace: FontFamily.Companion's, held here). */
package androidx.compose.ui.text.font;

public final class FontFamily {
    public static final FontFamily Monospace = new FontFamily();
}
