/* Stand-in for Jetpack Compose: column measure policies, under the names the code uses. */
package layout;


import androidx.compose.ui.layout.MeasurePolicy;
public final class BoxKt2 {
    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }

    public static MeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }
}
