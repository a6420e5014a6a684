package app.keepalive;

import G.b0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import x1.ColorProvider;

/** Sets a boolean state to false, then runs the wrapped callback. */
public final class ResetThenRunCallback implements Function0 {
    public final int mode;
    public final Function0 callback;
    public final b0_2 state;

    public ResetThenRunCallback(Function0 callback, b0_2 state, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every mode clears the state before calling the callback, so whatever the callback does
        // happens after the reset. Modes 1–3 go through ColorProvider.setFlag, while 0 and the
        // default call setValue directly.
        switch (mode) {
            case 0: {
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ColorProvider.setFlag(state, false);
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                ColorProvider.setFlag(state, false);
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                ColorProvider.setFlag(state, false);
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
