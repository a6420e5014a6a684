/* Stand-in for Jetpack Compose: the box measure policy, under the name the code uses. */
package layout;

public final class BoxFactory {
    public static androidx.compose.ui.layout.MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }
}
