/* Stand-in for Jetpack Compose: Box (a, with no content) and maybeCachedBoxMeasurePolicy (e). */
package androidx.compose.foundation.layout;

public final class BoxKt {
    public static androidx.compose.ui.layout.MeasurePolicy maybeCachedBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return androidx.compose.ui.layout.MeasurePolicy.POLICY;
    }

    public static void Box(Object modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.leaf(modifier, null, false);
    }
}
