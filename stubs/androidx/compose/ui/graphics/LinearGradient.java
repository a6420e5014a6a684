/* Stand-in for Jetpack Compose: LinearGradient, the brush Brush.linearGradient makes (not drawn). */
package androidx.compose.ui.graphics;

import java.util.List;

public final class LinearGradient extends Brush {
    public LinearGradient(List colors, long start, long end) {
    }
}
