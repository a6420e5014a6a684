/* Stand-in for Jetpack Compose: a linear gradient brush (not drawn). */
package androidx.compose.ui.graphics;

import java.util.List;

public final class LinearGradient extends androidx.compose.ui.graphics.Brush {
    public LinearGradient(List colors, long start, long end) {
    }
}
