/* Stand-in for Jetpack Compose: a linear gradient brush (not drawn). */
package Z;

import java.util.List;

public final class E_2 extends androidx.compose.ui.graphics.Brush {
    public E_2(List colors, long start, long end) {
    }
}
