/* Stand-in for Jetpack Compose: a window-insets modifier (hands the modifier back). */
package androidx.compose.foundation.layout;

public final class WindowInsetsPaddingKt {
    public static androidx.compose.ui.Modifier windowInsetsPadding(Object modifier) {
        return androidx.compose.ui.Modifier.of(modifier);
    }
}
