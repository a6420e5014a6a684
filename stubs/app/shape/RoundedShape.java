/* Stand-in for Jetpack Compose: a rounded-corner Shape, under the name the code uses. */
package app.shape;

public interface RoundedShape {
}
