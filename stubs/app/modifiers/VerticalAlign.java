/* Stand-in for Jetpack Compose: Alignment.Vertical, under the name the code uses. */
package app.modifiers;

public interface VerticalAlign {
}
