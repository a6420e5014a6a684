package app.ui;

/**
 * A field's or switch's change handler: the new value (a Boolean for the switches 5, 6, 12, 13, a
 * String for the fields 7 to 11 and 14) goes into state.
 */
public final class StateSetterHandler implements h2.c_2 {
    public final int kind;
    public final G.b0_2 state;

    public StateSetterHandler(int kind, G.b0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object m(Object value) {
        state.setValue(value);
        return V1.n_2.a;
    }
}
