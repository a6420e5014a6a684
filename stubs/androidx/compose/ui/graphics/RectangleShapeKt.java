/* Stand-in for Jetpack Compose: RectangleShape. */
package androidx.compose.ui.graphics;

public final class RectangleShapeKt {
    public static final Shape RectangleShape = new Shape() {
    };
}
