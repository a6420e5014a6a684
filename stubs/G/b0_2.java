/* Stand-in for Jetpack Compose: MutableState (R8 name). */
package G;

public interface b0_2 extends P0_2, androidx.compose.runtime.MutableState {
}
