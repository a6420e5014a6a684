/* Stand-in for Jetpack Compose: background, of a colour or a brush (nothing is drawn, so the modifier comes back). */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.LinearGradient;

public final class BackgroundKt {
    public static Modifier background(Object modifier, long color, Object shape) {
        return Modifier.of(modifier);
    }

    public static Modifier background(Object modifier, LinearGradient brush, Object shape) {
        return Modifier.of(modifier);
    }
}
