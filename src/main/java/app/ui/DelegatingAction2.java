package app.ui;

/** 7: a tap outside the dialog sheet runs its dismiss action. */
public final class DelegatingAction2 implements h2.a_2 {
    public final app.functions.Action action;
    public final int kind;

    public DelegatingAction2(app.functions.Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return action.invoke();
    }
}
