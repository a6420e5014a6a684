/*
 * Runs one entry of the messages menu, chosen by kind, when clicked. The merge toggle (1) keeps
 * the menu open and stores its new value. Every other kind closes the menu first. Sync hands its
 * errors to an ErrorToastHandler. Mark-read and clear ignore database failures and still broadcast
 * MSG_ADDED, limited to this app's package.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.keepalive.KeepAliveHelper;
import app.keepalive.ManualAlignHelper;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The messages menu: 0 marks every message read, 1 flips merging a conversation's notifications
 * (message_prefs/merge_peer, state shows it), 2 clears the stored messages, 3 syncs with the
 * server now. 0, 2 and 3 close the menu (state) first.
 */
public final class MessageActions implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Context context;

    public MessageActions(int kind, MutableState state, Context context) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            // The new value is the shown state flipped, not the stored preference, so what is on
            // screen decides.
            boolean on = !((Boolean) state.getValue());
            state.setValue(on);
            context.getApplicationContext().getSharedPreferences("message_prefs", Context.MODE_PRIVATE).edit().putBoolean("merge_peer", on).apply();
            return Unit.INSTANCE;
        }
        state.setValue(Boolean.FALSE);
        if (kind == 3) {
            ManualAlignHelper.startSync(context, "menu", new ErrorToastHandler(1, context));
            return Unit.INSTANCE;
        }
        try {
            // Only rows with read=0 are updated, and any other kind that reaches here (2) clears
            // every message.
            if (kind == 0) KeepAliveHelper.getWritableDb(context).update("messages", KeepAliveHelper.buildMarkReadValues(), "read=0", null);
            else KeepAliveHelper.clearMessages(context);
        } catch (Throwable ignored) {
        }
        context.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(context.getPackageName()));
        return Unit.INSTANCE;
    }
}
