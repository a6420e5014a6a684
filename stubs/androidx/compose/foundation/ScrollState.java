/* Stand-in for Jetpack Compose: ScrollState (nothing scrolls here). */
package androidx.compose.foundation;

public final class ScrollState {
}
