package app.keepalive;

/** Runs the action, then clears the state (closes what it showed). */
public final class StateAction implements h2.a_2 {
    public final functions.Action action;
    public final runtime.MutableState state;
    public final int kind;

    public StateAction(functions.Action action, runtime.MutableState state, int kind) {
        this.action = action;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        action.invoke();
        state.setValue(Boolean.FALSE);
        return V1.n_2.a;
    }
}
