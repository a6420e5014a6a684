/* Stand-in for Jetpack Compose: MutableState, under the name the code uses. */
package G;

public interface MutableState extends b0_2 {
}
