/* Stand-in for Jetpack Compose: MeasurePolicy. Nothing is measured, so every policy is this one object under every policy type. */
package p0;

public final class F_2 implements r.P_2, r.t_2, measure.MeasurePolicy, layout.BoxComposableMeasureBlocks,
        layout.ColumnMeasurePolicy, layout.ColumnPolicy, layout.RowPolicy, layout.SpacedMeasureBlocks,
        app.measure.LayoutPolicy, app.layout.ColumnPolicy, app.layout.RowPolicy {
    public static final F_2 POLICY = new F_2();
}
