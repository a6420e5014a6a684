/*
 * Handles a switch toggle for one of five device and logging settings. invoke takes the new
 * Boolean and stores it in the shared state so the switch redraws. It then writes the value to the
 * storage that kind selects and calls RefreshHelper.refresh. Kind 0 goes through PushPrefs. Kind 1
 * writes dev_override in the application context's notify_style_dev_prefs file. Kinds 2 and 3
 * write log_sse and log_pull in dev_log_prefs, and any other kind writes log_report there.
 */
package app.ui;

import android.content.Context;

import app.keepalive.PushPrefs;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class PrefToggleListener implements Function1 {
    public final int kind;
    public final Context context;
    public final MutableState state;

    public PrefToggleListener(int kind, MutableState state, Context context) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // A non-Boolean value throws ClassCastException, and null throws
                // NullPointerException on unboxing, before anything is stored.
                boolean enabled = ((Boolean) value).booleanValue();
                state.setValue(enabled);
                PushPrefs.setDevicePref(0, context, enabled);
                RefreshHelper.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = ((Boolean) value).booleanValue();
                state.setValue(enabled);
                // Mode 0 keeps the file private to the app. apply updates the in-memory
                // preferences at once and writes to disk in the background.
                context.getApplicationContext().getSharedPreferences("notify_style_dev_prefs", 0).edit().putBoolean("dev_override", enabled).apply();
                RefreshHelper.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                boolean enabled = ((Boolean) value).booleanValue();
                state.setValue(enabled);
                context.getSharedPreferences("dev_log_prefs", 0).edit().putBoolean("log_sse", enabled).apply();
                RefreshHelper.refresh();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                boolean enabled = ((Boolean) value).booleanValue();
                state.setValue(enabled);
                context.getSharedPreferences("dev_log_prefs", 0).edit().putBoolean("log_pull", enabled).apply();
                RefreshHelper.refresh();
                return kotlin.Unit.INSTANCE;
            }
            // Kind 4 and any kind above 3 land here.
            default: {
                boolean enabled = ((Boolean) value).booleanValue();
                state.setValue(enabled);
                context.getSharedPreferences("dev_log_prefs", 0).edit().putBoolean("log_report", enabled).apply();
                RefreshHelper.refresh();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
