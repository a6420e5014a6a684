package app.ui;

import app.keepalive.StoredMessage;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Both kinds store the given StoredMessage in state as it is. Another type throws
 * ClassCastException, while null passes the cast and is stored.
 */
public final class StateUpdateListener implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdateListener(int kind, MutableState state) {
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
