/* Stand-in for Jetpack Compose: VisualTransformation. */
package input;

public interface VisualTransformation {
}
