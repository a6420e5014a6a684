/* Stand-in for Jetpack Compose: the column measure policy, under the name the code uses. */
package app.layout;

public final class ColumnLayout {
    public static ColumnPolicy measurePolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }
}
