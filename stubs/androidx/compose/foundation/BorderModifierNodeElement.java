/* Stand-in for Jetpack Compose: the border modifier element (nothing is drawn). */
package androidx.compose.foundation;


import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
public final class BorderModifierNodeElement extends Modifier {
    public BorderModifierNodeElement(float width, SolidColor brush, Object shape) {
    }
}
