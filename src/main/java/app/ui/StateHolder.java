package app.ui;

/** The state a bitmap loaded off the main thread is posted into (TaskRunnable kind 4). */
public final class StateHolder {
    public final G.b0_2 state;

    public StateHolder(G.b0_2 state) {
        this.state = state;
    }
}
