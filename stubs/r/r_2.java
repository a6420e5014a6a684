/* Stand-in for Jetpack Compose: columnMeasurePolicy. */
package r;

public final class r_2 {
    public static t_2 a(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p0.F_2.POLICY;
    }
}
