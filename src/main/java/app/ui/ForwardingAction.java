package app.ui;

/** 转交点击：运行包着的动作。 */
public final class ForwardingAction implements h2.a_2 {
    public final h2.a_2 action;
    public final int kind;

    public ForwardingAction(h2.a_2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return action.a();
    }
}
