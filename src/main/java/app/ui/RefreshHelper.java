package app.ui;

/** Makes the composed screens read their values again: they read CounterStates.refreshCount. */
public final class RefreshHelper {
    public static void refresh() {
        CounterStates.onRefresh();
    }
}
