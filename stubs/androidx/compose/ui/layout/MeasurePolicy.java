/* Stand-in for Jetpack Compose: MeasurePolicy. Nothing is measured, so every policy is this one object under every policy type. */
package androidx.compose.ui.layout;

public final class MeasurePolicy {
    public static final MeasurePolicy POLICY = new MeasurePolicy();
}
