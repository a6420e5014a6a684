/*
 * Applies one notification setting chosen by kind and mirrors it in state. Kind 4 clears the
 * developer-mode flag and refreshes the composed screens. Every other kind stores a notify mode
 * and shows it without a refresh.
 */
package app.ui;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Notification settings: 4 leaves developer mode (dev_mode_prefs/enabled), 7 and 8 choose merged or
 * separate notifications of one conversation (notify_mode_prefs/mode 0 or 1). state shows the choice.
 */
public final class NotifySettingAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Context context;

    public NotifySettingAction(int kind, MutableState state, Context context) {
        this.kind = kind;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context app = context.getApplicationContext();
        if (kind == 4) {
            app.getSharedPreferences("dev_mode_prefs", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).apply();
            state.setValue(Boolean.FALSE);
            RefreshHelper.refresh();
        } else {
            // Example: kind 7 gives mode 0, and kind 8 gives 1, as does any kind other than 4 and
            // 7.
            int mode = kind == 7 ? 0 : 1;
            app.getSharedPreferences("notify_mode_prefs", Context.MODE_PRIVATE).edit().putInt("mode", mode).apply();
            state.setValue(mode);
        }
        return Unit.INSTANCE;
    }
}
