/* Stand-in for Jetpack Compose: Box and its measure policy, under the names the code uses. */
package layout;

public final class BoxLayout {
    public static androidx.compose.ui.layout.MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }

    public static void box(Object modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.leaf(modifier, null, false);
    }
}
