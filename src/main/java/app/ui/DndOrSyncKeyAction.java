package app.ui;

import android.content.Context;

import app.keepalive.AppUtils;
import app.keepalive.KeepAliveHelper;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 0: the messages menu's do-not-disturb entry closes the menu (first), flips the mode (second),
 * stores push_session/dnd_mode and reports it to the server. 1: the sync-pair form keeps the key
 * (first) as launcher/sync_pair_key, leaving the session alone, and shows the submitted note (second).
 */
public final class DndOrSyncKeyAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState first;
    public final MutableState second;

    public DndOrSyncKeyAction(int kind, Context context, MutableState first, MutableState second) {
        this.kind = kind;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            first.setValue(Boolean.FALSE);
            boolean on = !((Boolean) second.getValue());
            second.setValue(on);
            context.getApplicationContext().getSharedPreferences("push_session", Context.MODE_PRIVATE).edit().putInt("dnd_mode", on ? 1 : 0).apply();
            KeepAliveHelper.scheduleIntegratedReport(context);
        } else {
            String key = ((String) first.getValue()).trim();
            if (!key.isEmpty()) {
                AppUtils.launcherPrefs(context).edit().putString("sync_pair_key", key).apply();
                second.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
