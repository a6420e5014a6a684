package app.ui;

import app.keepalive.StoredMessage;

/**
 * Both kinds store the given StoredMessage in state as it is. Another type throws
 * ClassCastException, while null passes the cast and is stored.
 */
public final class StateUpdateListener implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StateUpdateListener(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                StoredMessage data = (StoredMessage) value;
                state.setValue(data);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                StoredMessage data = (StoredMessage) value;
                state.setValue(data);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
