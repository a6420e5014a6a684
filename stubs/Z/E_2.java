/* Stand-in for Jetpack Compose: a linear gradient brush (kept, not drawn). */
package Z;

import java.util.List;

public final class E_2 {
    public final List colors;

    public E_2(List colors, long start, long end) {
        this.colors = colors;
    }
}
