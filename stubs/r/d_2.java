/* Stand-in for Jetpack Compose: Arrangement.Vertical, under the name the code uses. */
package r;

public interface d_2 {
}
