/* Stand-in for Jetpack Compose: Alignment.Horizontal, under the name the code uses. */
package S;

public interface f {
}
