/* Stand-in for Jetpack Compose: the row measure policy, under the name the code uses. */
package app.layout;

public final class RowLayout {
    public static RowPolicy measurePolicy(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }
}
