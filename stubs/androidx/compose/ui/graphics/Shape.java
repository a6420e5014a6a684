/* Stand-in for Jetpack Compose: Shape (nothing is drawn). */
package androidx.compose.ui.graphics;

public interface Shape {
}
