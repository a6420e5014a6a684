/* Stand-in for Jetpack Compose: Arrangement; c = Top, a = Start. */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.Arrangement.Vertical;

public final class Arrangement {
    public static final androidx.compose.foundation.layout.Arrangement.Vertical Top = new androidx.compose.foundation.layout.Arrangement.SpacedAligned(0);
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal Start = new androidx.compose.foundation.layout.Arrangement.SpacedAligned(0);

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
