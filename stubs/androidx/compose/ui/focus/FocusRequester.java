/* Stand-in for Jetpack Compose: FocusRequester. */
package androidx.compose.ui.focus;

public final class FocusRequester {
}
