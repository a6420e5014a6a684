/* Stand-in for Jetpack Compose: Box (a, with no content) and maybeCachedBoxMeasurePolicy (e). */
package r;

public final class n_2 {
    public static p0.F_2 e(Object alignment, boolean propagateMinConstraints) {
        return p0.F_2.POLICY;
    }

    public static void a(Object modifier, app.runtime.UiComposer composer, int changed) {
        composer.leaf(modifier, null, false);
    }
}
