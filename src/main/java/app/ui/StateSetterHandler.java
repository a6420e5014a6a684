package app.ui;

import app.keepalive.BrowserTabHost;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A value handed to a state. (kind, state): the received value becomes the state's value.
 * (host, query): the search bar's keyboard action loads the query.
 */
public final class StateSetterHandler implements Function1 {
    public final int kind;
    public final MutableState state;
    public final BrowserTabHost host;

    public StateSetterHandler(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
        this.host = null;
    }

    public StateSetterHandler(BrowserTabHost host, MutableState query) {
        this.kind = -1;
        this.state = query;
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        if (host != null) host.loadInput((String) state.getValue());
        else state.setValue(value);
        return Unit.INSTANCE;
    }
}
