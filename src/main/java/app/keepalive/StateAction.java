package app.keepalive;

/** Runs the action, then clears the state (closes what it showed). */
public final class StateAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.runtime.MutableState state;
    public final int kind;

    public StateAction(kotlin.jvm.functions.Function0 action, androidx.compose.runtime.MutableState state, int kind) {
        this.action = action;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        state.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
