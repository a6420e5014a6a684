/* Stand-in for Jetpack Compose: the border modifier element (nothing is drawn). */
package androidx.compose.foundation;

public final class BorderModifierNodeElement extends androidx.compose.ui.Modifier {
    public BorderModifierNodeElement(float width, androidx.compose.ui.graphics.SolidColor brush, Object shape) {
    }
}
