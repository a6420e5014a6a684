/* Stand-in for Jetpack Compose: MutableState (R8 name). */
package G;


import androidx.compose.runtime.State;
public interface b0_2 extends State, androidx.compose.runtime.MutableState {
}
