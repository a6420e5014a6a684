/* Stand-in for Jetpack Compose: a fill-size modifier element. */
package androidx.compose.foundation.layout;

public final class FillElement extends androidx.compose.ui.Modifier {
}
