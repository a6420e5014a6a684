/* Stand-in for Jetpack Compose: Arrangement.Horizontal, under the name the code uses. */
package r;

public interface b_2 {
}
