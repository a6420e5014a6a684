/* Stand-in for Jetpack Compose: FillElement, the modifier element of the fill modifiers. */
package androidx.compose.foundation.layout;

public final class FillElement extends androidx.compose.ui.Modifier {
}
