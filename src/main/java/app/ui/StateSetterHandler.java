package app.ui;

import app.keepalive.BrowserTabHost;

/**
 * A value handed to a state. (kind, state): the received value becomes the state's value.
 * (host, query): the search bar's keyboard action loads the query.
 */
public final class StateSetterHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final BrowserTabHost host;

    public StateSetterHandler(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
        this.host = null;
    }

    public StateSetterHandler(BrowserTabHost host, androidx.compose.runtime.MutableState query) {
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
