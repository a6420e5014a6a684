/* Stand-in for Jetpack Compose: TextStyle (not applied). */
package androidx.compose.ui.text;

public final class TextStyle {
    public TextStyle(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
    }
}
