package app.ui;

public final class DelegatingAction implements h2.a_2, h2.Function0 {
    public final int mode;
    public final h2.a_2 action;
    public final ProgressListener controller;

    public DelegatingAction(h2.a_2 action, ProgressListener progressListener, int i) {
        this.mode = i;
        this.action = action;
        this.controller = progressListener;
    }

    /**
     * The wrapped action always runs first, then one controller call: mode 0 calls start, 1 calls
     * clear, and any other value calls reset.
     */
    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                this.action.a();
                this.controller.start();
                return V1.n_2.a;
            case 1:
                this.action.a();
                this.controller.clear();
                return V1.n_2.a;
            default:
                this.action.a();
                this.controller.reset();
                return V1.n_2.a;
        }
    }
}
