/* Stand-in for an R8 outline of Compose: sets a Boolean state. */
package x1;

public final class ColorProvider {
    public static void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(value);
    }
}
