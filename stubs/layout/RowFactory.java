/* Stand-in for Jetpack Compose: the row measure policy, under the name the code uses. */
package layout;


import androidx.compose.ui.layout.MeasurePolicy;
public final class RowFactory {
    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }
}
