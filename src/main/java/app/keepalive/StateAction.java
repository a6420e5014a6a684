/*
 * Adapts an action into a Kotlin Function0 that sets the given MutableState to false after the
 * action returns.
 */
package app.keepalive;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
/** Runs the action, then clears the state (closes what it showed). */
public final class StateAction implements Function0 {
    public final Function0 action;
    public final MutableState state;
    public final int kind;

    public StateAction(Function0 action, MutableState state, int kind) {
        this.action = action;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        // If the action throws, this line is skipped and the state keeps its value.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
