/* Stand-in for Jetpack Compose: offset (nothing is laid out, so the modifier comes back). */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class OffsetKt {
    public static Modifier offset(Object modifier, float x, float y) {
        return Modifier.of(modifier);
    }
}
