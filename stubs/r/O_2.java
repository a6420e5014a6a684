/* Stand-in for Jetpack Compose: rowMeasurePolicy. */
package r;

public final class O_2 {
    public static P_2 a(Object arrangement, Object alignment, app.runtime.UiComposer composer, int changed) {
        return p0.F_2.POLICY;
    }
}
