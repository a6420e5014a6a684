/* Stand-in for Jetpack Compose: ImageBitmap. */
package androidx.compose.ui.graphics;

public interface ImageBitmap {
}
