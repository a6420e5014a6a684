/* Stand-in for Jetpack Compose: columnMeasurePolicy. */
package androidx.compose.foundation.layout;

import r.t_2;

public final class ColumnKt {
    public static t_2 columnMeasurePolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }
}
