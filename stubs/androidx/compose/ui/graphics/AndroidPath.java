/* Stand-in for Jetpack Compose: AndroidPath, a Path over an android.graphics.Path. */
package androidx.compose.ui.graphics;

public final class AndroidPath implements Path {
    public android.graphics.Path internalPath;
}
