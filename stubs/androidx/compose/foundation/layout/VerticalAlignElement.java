/* Stand-in for Jetpack Compose: the align modifier element of a row child. */
package androidx.compose.foundation.layout;

public final class VerticalAlignElement extends androidx.compose.ui.Modifier {
}
