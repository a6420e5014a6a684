/* Stand-in for Jetpack Compose: Modifier, under the name the code uses. */
package ui;

public interface Modifier {
}
