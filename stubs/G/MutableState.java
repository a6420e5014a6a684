/* Stand-in for Jetpack Compose: MutableState, under the name the code uses. */
package G;

public interface MutableState extends androidx.compose.runtime.MutableState {
}
