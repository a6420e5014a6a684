/* Stand-in for Jetpack Compose: Box with no content, and maybeCachedBoxMeasurePolicy, the measure policy of a Box. */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxKt {
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return MeasurePolicy.POLICY;
    }

    public static void Box(Object modifier, Composer composer, int changed) {
        composer.leaf(modifier, null, false);
    }
}
