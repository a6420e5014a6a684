/* Stand-in for Jetpack Compose: Path (the outline a shape gives). */
package androidx.compose.ui.graphics;

public interface Path {
}
