/* Stand-in for Jetpack Compose: the row measure policy, under the name the code uses. */
package app.layout;

public final class RowLayout {
    public static RowPolicy measurePolicy(Object arrangement, Object alignment, app.runtime.UiComposer composer, int changed) {
        return p0.F_2.POLICY;
    }
}
