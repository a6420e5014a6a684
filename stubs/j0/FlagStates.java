/* Stand-in for an R8 outline of Compose: sets a Boolean state. */
package j0;

public final class FlagStates {
    public static void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(value);
    }
}
