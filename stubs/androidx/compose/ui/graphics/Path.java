/* Stand-in for Jetpack Compose: Path. */
package androidx.compose.ui.graphics;

public interface Path {
}
