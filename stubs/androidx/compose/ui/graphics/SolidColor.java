/* Stand-in for Jetpack Compose: SolidColor. */
package androidx.compose.ui.graphics;

public final class SolidColor extends Brush {
    public SolidColor(long color) {
    }
}
