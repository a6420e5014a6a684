/* Stand-in for Jetpack Compose: clip (nothing is drawn, so the modifier comes back). */
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;

public final class ClipKt {
    public static Modifier clip(Object modifier, Object shape) {
        return Modifier.of(modifier);
    }
}
