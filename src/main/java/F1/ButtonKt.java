/* R8 outlines of Compose state writes (setFlag, setSelectedIndex, setSelectedOption), next to the app's composables. */
package F1;

public final class ButtonKt {
    public static void setFlag(G.b0_2 state, boolean value) {
        state.setValue(value);
    }

    public static void setSelectedIndex(int index, G.b0_2 state) {
        state.setValue(index);
    }

    public static void setSelectedOption(int index, G.b0_2 state) {
        state.setValue(index);
    }
}
