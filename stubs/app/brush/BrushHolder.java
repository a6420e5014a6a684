/* Stand-in for Jetpack Compose: BorderStroke, under the name the code uses. */
package app.brush;

public interface BrushHolder {
}
