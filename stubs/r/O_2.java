/* Stand-in for Jetpack Compose: rowMeasurePolicy. */
package r;

public final class O_2 {
    public static P_2 a(Object arrangement, Object alignment, androidx.compose.runtime.Composer composer, int changed) {
        return p0.F_2.POLICY;
    }
}
