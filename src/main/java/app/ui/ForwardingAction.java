/*
 * Runs the wrapped no-argument action on each call and returns that action's own result unchanged.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
/** 转交点击：运行包着的动作。 */
public final class ForwardingAction implements Function0 {
    public final Function0 action;
    public final int kind;

    public ForwardingAction(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return action.invoke();
    }
}
