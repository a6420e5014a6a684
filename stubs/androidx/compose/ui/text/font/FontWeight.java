/* Stand-in for Jetpack Compose: FontWeight (Bold, SemiBold, Medium: FontWeight.Companion's, held here). */
package androidx.compose.ui.text.font;

public final class FontWeight {
    public static final FontWeight Bold = new FontWeight(700);
    public static final FontWeight SemiBold = new FontWeight(600);
    public static final FontWeight Medium = new FontWeight(500);

    public FontWeight(int weight) {
    }
}
