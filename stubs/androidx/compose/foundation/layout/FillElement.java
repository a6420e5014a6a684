/* Stand-in for Jetpack Compose: FillElement, the modifier element of the fill modifiers. */
package androidx.compose.foundation.layout;


import androidx.compose.ui.Modifier;
public final class FillElement extends Modifier {
}
