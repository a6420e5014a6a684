/* Stand-in for Jetpack Compose: Alignment.Horizontal, under the name the code uses. */
package ui;

public interface HorizontalAlignment {
}
