/*
 * Receives the new switch value for one settings card and dispatches on kind. Kind 5, 12 and any
 * kind above 11 fall to the default and write test_push. Every kind then refreshes the composed
 * screens. The static send method is shared with other actions. It starts KeepAliveService with an
 * action only when start is true, and ignores failures to start it.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.keepalive.AppUtils;
import app.keepalive.KeepAliveHelper;
import app.keepalive.MainActionTask;
import app.keepalive.PushPrefs;

import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The switches of the settings cards. 0 push, 1 and 3 the keep-alive service, 2 the overlay,
 * 4 wake lock, 6 and 7 hide/show the bubble while the app is open, 8 web launch wait, 9 to 11
 * collapse on home/recents/back, 12 the timed test push. Each writes its setting, then refreshes.
 */
public final class SettingsToggleHandler implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public SettingsToggleHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean on = (Boolean) value;
        switch (kind) {
            case 0:
                PushPrefs.setDevicePref(0, activity, on);
                // The integrated report is scheduled only when a non-empty JWT token is stored.
                if (!PushPrefs.getJwtToken(activity).isEmpty()) KeepAliveHelper.scheduleIntegratedReport(activity);
                break;
            case 1:
            case 3:
                // Turning on starts the service through MainActivity. Turning off stops it
                // directly from the activity.
                if (on) {
                    MainActivity.startKeepAlive();
                    // 新服务不知道主界面在前台：像 onResume 一样告诉它
                    if (AppUtils.launcherPrefs(activity).getBoolean("auto_hide_bubble_on_open", true)) new MainActionTask(activity, 6).run();
                } else activity.stopService(new Intent(activity, KeepAliveService.class));
                // KeepAliveService.running changes only in the service's onCreate/onDestroy: read it again later
                activity.handler.postDelayed(new MainActionTask(activity, 1), 500);
                break;
            case 2:
                AppUtils.setOverlayEnabled(activity, on);
                // The setting is saved before the permission check. When drawing over other apps
                // is not allowed yet, the system's overlay permission screen for this package
                // opens, and failures to open it are ignored.
                if (on && !Settings.canDrawOverlays(activity)) {
                    try {
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
                    } catch (Throwable ignored) {
                    }
                }
                // start is true here, so the overlay action is sent even when the service is not
                // running, and startService then starts it.
                send(activity, on ? "com.example.cg8.OVERLAY_ON" : "com.example.cg8.OVERLAY_OFF", true);
                break;
            case 4:
                AppUtils.launcherPrefs(activity).edit().putBoolean("wake_lock", on).apply();
                // The wake-lock change reaches the service only when KeepAliveService.running is
                // set; otherwise only the preference changes.
                send(activity, "com.example.cg8.WAKELOCK_APPLY", KeepAliveService.running);
                break;
            case 6:
                AppUtils.launcherPrefs(activity).edit().putBoolean("auto_hide_bubble_on_open", on).apply();
                break;
            case 7:
                AppUtils.launcherPrefs(activity).edit().putBoolean("auto_show_bubble_on_open", on).apply();
                break;
            case 8:
                // Stored as an int: 1 for on, 0 for off.
                AppUtils.launcherPrefs(activity).edit().putInt("web_mode", on ? 1 : 0).apply();
                break;
            case 9:
                // Kinds 9 to 11 write to keepalive_prefs, not to the launcher preferences.
                activity.getSharedPreferences("keepalive_prefs", Context.MODE_PRIVATE).edit().putBoolean("collapse_on_home", on).apply();
                break;
            case 10:
                activity.getSharedPreferences("keepalive_prefs", Context.MODE_PRIVATE).edit().putBoolean("collapse_on_recents", on).apply();
                break;
            case 11:
                activity.getSharedPreferences("keepalive_prefs", Context.MODE_PRIVATE).edit().putBoolean("collapse_on_back", on).apply();
                break;
            default:
                AppUtils.launcherPrefs(activity).edit().putBoolean("test_push", on).apply();
                break;
        }
        RefreshHelper.refresh();
        return Unit.INSTANCE;
    }

    /** Hands an action to the keep-alive service (only while it runs, unless start is true). */
    public static void send(Context context, String action, boolean start) {
        // When start is false nothing is sent, so callers pass KeepAliveService.running to reach
        // only a running service.
        if (!start) return;
        try {
            context.startService(new Intent(context, KeepAliveService.class).setAction(action));
        } catch (Throwable ignored) {
        }
    }
}
