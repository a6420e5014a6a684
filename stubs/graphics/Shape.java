/* Stand-in for Jetpack Compose: Path (the outline a shape gives). */
package graphics;

public interface Shape {
}
