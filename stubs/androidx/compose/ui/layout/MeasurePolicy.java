/* Stand-in for Jetpack Compose: MeasurePolicy. Nothing is measured, so every policy is this one object under every policy type. */
package androidx.compose.ui.layout;

public final class MeasurePolicy implements r.P_2, r.t_2, measure.MeasurePolicy, layout.BoxComposableMeasureBlocks,
        layout.ColumnMeasurePolicy, layout.ColumnPolicy, layout.RowPolicy, layout.SpacedMeasureBlocks,
        app.measure.LayoutPolicy, app.layout.ColumnPolicy, app.layout.RowPolicy {
    public static final MeasurePolicy POLICY = new MeasurePolicy();
}
