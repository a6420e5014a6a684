/*
 * Stand-in for Jetpack Compose: MeasurePolicy (in Compose an interface; here a class, as its one
 * object is made from it). Nothing is measured, so every measure policy is POLICY.
 */
package androidx.compose.ui.layout;

public final class MeasurePolicy {
    public static final MeasurePolicy POLICY = new MeasurePolicy();
}
