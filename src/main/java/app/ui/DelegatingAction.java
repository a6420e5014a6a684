/*
 * Wraps an action so that running it also drives the controller. Mode 0 then calls start, mode 1
 * calls clear, and any other mode calls reset.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
public final class DelegatingAction implements Function0 {
    public final int mode;
    public final Function0 action;
    public final ProgressListener controller;

    public DelegatingAction(Function0 action, ProgressListener controller, int mode) {
        this.mode = mode;
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The wrapped action always runs before the controller call; if it throws, the
                // controller is not touched.
                this.action.invoke();
                this.controller.start();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                this.controller.clear();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                this.controller.reset();
                return kotlin.Unit.INSTANCE;
        }
    }
}
