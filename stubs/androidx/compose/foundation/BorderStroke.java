/* Stand-in for Jetpack Compose: BorderStroke (width, brush); its brush is always a SolidColor here. */
package androidx.compose.foundation;

public final class BorderStroke {
    public final float width;
    public final androidx.compose.ui.graphics.SolidColor brush;

    public BorderStroke(float width, androidx.compose.ui.graphics.SolidColor brush) {
        this.width = width;
        this.brush = brush;
    }
}
