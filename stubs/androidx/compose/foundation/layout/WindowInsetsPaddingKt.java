/*
 * Stand-in for Jetpack Compose: windowInsetsPadding (hands the modifier back). The code passes
 * the modifier alone: which insets it pads by is not in the call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class WindowInsetsPaddingKt {
    public static Modifier windowInsetsPadding(Object modifier) {
        return Modifier.of(modifier);
    }
}
