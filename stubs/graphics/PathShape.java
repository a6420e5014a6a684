/* Stand-in for Jetpack Compose: AndroidPath, a Path over an android.graphics.Path. */
package graphics;

public final class PathShape implements Shape {
    public final android.graphics.Path path;

    public PathShape(android.graphics.Path path) {
        this.path = path;
    }
}
