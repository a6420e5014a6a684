/* Stand-in for Jetpack Compose: AndroidPath, a Path over an android.graphics.Path. */
package graphics;

public final class PathShape implements Shape {
    public android.graphics.Path path;
}
