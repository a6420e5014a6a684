/*
 * A click handler for a theme swatch. It saves index as the launcher theme, sends REFRESH_ICON to
 * the keep-alive service, then refreshes the composed screens.
 */
package app.ui;

import app.keepalive.AppUtils;

import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A theme swatch: stores theme index, re-posts the status notification in its colour, refreshes. */
public final class ThemeSwatchAction implements Function0 {
    public final MainActivity activity;
    public final int index;
    public final int kind;

    public ThemeSwatchAction(MainActivity activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppUtils.launcherPrefs(activity).edit().putInt("theme", index).apply();
        // send receives KeepAliveService.running as start, so a stopped service is not started
        // just to refresh its icon.
        SettingsToggleHandler.send(activity, "com.example.cg8.REFRESH_ICON", KeepAliveService.running);
        RefreshHelper.refresh();
        return Unit.INSTANCE;
    }
}
