/* Stand-in for Jetpack Compose: rowMeasurePolicy. */
package androidx.compose.foundation.layout;

import r.P_2;

public final class RowKt {
    public static P_2 rowMeasurePolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }
}
