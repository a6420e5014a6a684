package app.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/** A text field's value change: kind 2 writes the typed text into the query state. */
public final class QueryUpdater implements Function1 {
    public final int kind;
    public final MutableState state;

    public QueryUpdater(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue((String) value);
        return Unit.INSTANCE;
    }
}
