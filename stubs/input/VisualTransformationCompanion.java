/* Stand-in for Jetpack Compose: VisualTransformation.None. */
package input;

public final class VisualTransformationCompanion {
    public static final VisualTransformation None = VisualTransformation.Companion.None;
}
