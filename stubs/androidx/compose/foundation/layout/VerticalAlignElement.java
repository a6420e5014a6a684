/* Stand-in for Jetpack Compose: VerticalAlignElement, the modifier element of RowScope.align. */
package androidx.compose.foundation.layout;


import androidx.compose.ui.Modifier;
public final class VerticalAlignElement extends Modifier {
}
