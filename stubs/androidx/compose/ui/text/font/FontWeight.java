/* Stand-in for Jetpack Compose: FontWeight (i, h, f: bold, semi-bold, medium). */
package androidx.compose.ui.text.font;

public final class FontWeight {
    public static final FontWeight Bold = new FontWeight(700);
    public static final FontWeight SemiBold = new FontWeight(600);
    public static final FontWeight Medium = new FontWeight(500);

    public FontWeight(int weight) {
    }
}
