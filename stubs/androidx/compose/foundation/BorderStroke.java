/* Stand-in for Jetpack Compose: BorderStroke (width, brush); its brush is always a SolidColor here. */
package androidx.compose.foundation;


import androidx.compose.ui.graphics.SolidColor;
public final class BorderStroke {
    public final float width;
    public final SolidColor brush;

    public BorderStroke(float width, SolidColor brush) {
        this.width = width;
        this.brush = brush;
    }
}
