/*
 * Click action that opens a stored message through MessageOpener. It passes the current
 * in-teahouse flag and whether the counter's second value is above zero. Both variants do the same
 * work and differ only in the mode number given to the StateUpdateListener built on openState.
 */
package app.ui;

import app.keepalive.StoredMessage;
import app.ui.providers.MessageOpener;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ContextToggleAction implements Function0 {
    public final int variant;
    public final Context context;
    public final StoredMessage item;
    /**
     * Only its second element is read, and it must be a Number: 0 or below gives unread false, and
     * 3 gives true.
     */
    public final kotlin.Pair counter;
    public final MutableState inTeahouseState;
    public final MutableState openState;

    public ContextToggleAction(Context context, StoredMessage item, Pair counter, MutableState inTeahouseState, MutableState openState, int variant) {
        this.variant = variant;
        this.context = context;
        this.item = item;
        this.counter = counter;
        this.inTeahouseState = inTeahouseState;
        this.openState = openState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both states are read when the action runs, not when it is built, so the opener
                // always gets the values current at click time.
                boolean inTeahouse = ((Boolean) this.inTeahouseState.getValue()).booleanValue();
                boolean unread = ((Number) this.counter.getSecond()).intValue() > 0;
                // The listener wraps openState with mode 0, and MessageOpener receives it to
                // report back.
                StateUpdateListener updateListener = new StateUpdateListener(0, this.openState);
                MessageOpener.open(this.context, this.item, inTeahouse, unread, updateListener);
                return kotlin.Unit.INSTANCE;
            // Every variant other than 0 lands here and differs only in building the listener with
            // mode 1.
            default:
                boolean inTeahouse2 = ((Boolean) this.inTeahouseState.getValue()).booleanValue();
                boolean unread2 = ((Number) this.counter.getSecond()).intValue() > 0;
                StateUpdateListener updateListener2 = new StateUpdateListener(1, this.openState);
                MessageOpener.open(this.context, this.item, inTeahouse2, unread2, updateListener2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
