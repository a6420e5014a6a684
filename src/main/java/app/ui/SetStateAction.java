package app.ui;

import app.keepalive.StoredMessage;
import app.keepalive.DevLogEntry;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0 {
    public final int variant;
    public final Object value;
    public final MutableState state;

    public SetStateAction(Object value, MutableState state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    /**
     * Variants 0 and 1 cast the value to StoredMessage, and the others to DevLogEntry. A wrong type
     * throws ClassCastException only when the action runs, not when it is built.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue((StoredMessage) this.value);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue((StoredMessage) this.value);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue((DevLogEntry) this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
