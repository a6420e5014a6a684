/* Stand-in for Jetpack Compose: VerticalAlignElement, the modifier element of RowScope.align. */
package androidx.compose.foundation.layout;

public final class VerticalAlignElement extends androidx.compose.ui.Modifier {
}
