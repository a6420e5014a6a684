package app.ui;

import app.keepalive.BrowserTabHost;

/**
 * A value handed to a state. (kind, state): the received value becomes the state's value.
 * (host, query): the search bar's keyboard action loads the query.
 */
public final class StateSetterHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final G.b0_2 state;
    public final BrowserTabHost host;

    public StateSetterHandler(int kind, G.b0_2 state) {
        this.kind = kind;
        this.state = state;
        this.host = null;
    }

    public StateSetterHandler(BrowserTabHost host, G.b0_2 query) {
        this.kind = -1;
        this.state = query;
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        if (host != null) host.loadInput((String) state.getValue());
        else state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
