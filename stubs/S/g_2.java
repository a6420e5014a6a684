/* Stand-in for Jetpack Compose: Alignment.Vertical, under the name the code uses. */
package S;

public interface g_2 {
}
