/* Stand-in for Jetpack Compose: the column measure policy, under the name the code uses. */
package app.layout;


import androidx.compose.ui.layout.MeasurePolicy;
public final class ColumnLayout {
    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }
}
