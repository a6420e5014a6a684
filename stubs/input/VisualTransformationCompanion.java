/* Stand-in for Jetpack Compose: VisualTransformation.None. */
package input;

public final class VisualTransformationCompanion {
    public static final androidx.compose.ui.text.input.VisualTransformation None = androidx.compose.ui.text.input.VisualTransformation.Companion.None;
}
