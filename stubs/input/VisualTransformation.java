/* Stand-in for Jetpack Compose: VisualTransformation. */
package input;

public interface VisualTransformation {
    final class Companion {
        public static final VisualTransformation None = new VisualTransformation() {
        };
    }
}
