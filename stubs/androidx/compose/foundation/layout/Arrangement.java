/* Stand-in for Jetpack Compose: Arrangement; c = Top, a = Start. */
package androidx.compose.foundation.layout;

import r.b_2;
import r.d_2;

public final class Arrangement {
    public static final d_2 Top = new layout.Spacing(0);
    public static final b_2 Start = new layout.Spacing(0);

    public interface Horizontal {
    }

    public interface Vertical {
    }

    /** What spacedBy(space) makes; every arrangement is one of these. */
    public static final class SpacedAligned implements Horizontal, Vertical {
        public SpacedAligned(float space) {
        }
    }
}
