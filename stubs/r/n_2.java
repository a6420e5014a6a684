/* Stand-in for Jetpack Compose: Box (a, with no content) and maybeCachedBoxMeasurePolicy (e). */
package r;

public final class n_2 {
    public static p0.F_2 e(Object alignment, boolean propagateMinConstraints) {
        return p0.F_2.POLICY;
    }

    public static void a(Object modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.leaf(modifier, null, false);
    }
}
