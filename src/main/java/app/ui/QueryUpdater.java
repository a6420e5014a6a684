package app.ui;

/** A text field's value change: kind 2 writes the typed text into the query state. */
public final class QueryUpdater implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final G.b0_2 state;

    public QueryUpdater(int kind, G.b0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue((String) value);
        return kotlin.Unit.INSTANCE;
    }
}
