/* Stand-in for Jetpack Compose: VisualTransformation and VisualTransformation.Companion.None. */
package androidx.compose.ui.text.input;

public interface VisualTransformation {
    final class Companion {
        public static final VisualTransformation None = new VisualTransformation() {
        };
    }
}
