package app.ui;

import app.keepalive.SettingsData;
import app.ui.providers.MessageOpener;

import android.content.Context;

public final class ContextToggleAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Context context;
    public final SettingsData model;
    public final kotlin.Pair counter;
    public final androidx.compose.runtime.MutableState inTeahouseState;
    public final androidx.compose.runtime.MutableState openState;

    public ContextToggleAction(Context context, SettingsData settingsData, kotlin.Pair holder, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.variant = i;
        this.context = context;
        this.model = settingsData;
        this.counter = holder;
        this.inTeahouseState = mutableState;
        this.openState = mutableState2;
    }

    /**
     * The two branches differ only in the StateUpdateListener variant: 0 for variant 0, and 1 for
     * any other value. The state and counter are read when the action runs, not when it is built.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                boolean enabled = ((Boolean) this.inTeahouseState.getValue()).booleanValue();
                // The counter must hold a Number; a count of 0 or below gives false.
                boolean itemsExist = ((Number) this.counter.getSecond()).intValue() > 0;
                StateUpdateListener updateListener = new StateUpdateListener(0, this.openState);
                MessageOpener.open(this.context, this.model, enabled, itemsExist, updateListener);
                return kotlin.Unit.INSTANCE;
            default:
                boolean enabled2 = ((Boolean) this.inTeahouseState.getValue()).booleanValue();
                boolean itemsExist2 = ((Number) this.counter.getSecond()).intValue() > 0;
                StateUpdateListener updateListener2 = new StateUpdateListener(1, this.openState);
                MessageOpener.open(this.context, this.model, enabled2, itemsExist2, updateListener2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
