/* Stand-in for an R8 outline of Compose: sets a Boolean state. */
package j0;

public final class FlagStates {
    public static void setFlag(G.b0_2 state, boolean value) {
        state.setValue(value);
    }
}
