package app.keepalive;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RuntimeOutlines;

/** Sets a boolean state to false, then runs the wrapped callback. */
public final class ResetThenRunCallback implements Function0 {
    public final int mode;
    public final Function0 callback;
    public final MutableState state;

    public ResetThenRunCallback(Function0 callback, MutableState state, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every mode clears the state before calling the callback, so whatever the callback does
        // happens after the reset. Modes 1–3 go through RuntimeOutlines.setBooleanValue, while 0 and the
        // default call setValue directly.
        switch (mode) {
            case 0: {
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                RuntimeOutlines.setBooleanValue(state, false);
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                RuntimeOutlines.setBooleanValue(state, false);
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                RuntimeOutlines.setBooleanValue(state, false);
                callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
