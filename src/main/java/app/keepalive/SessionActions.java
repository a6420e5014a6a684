/*
 * Returns Function0 callbacks, one per action code, that each act on MainActivity and return Unit,
 * so a Kotlin caller can bind a control to an action number. Most codes only navigate by setting
 * backTab, opening a page, switching a tab, showing a panel or calling a screen helper. Code 14
 * performs a full local logout, and code 24 starts an update check handled by AppEventHandler's
 * dialog mode. Code 27 searches a table of vendor autostart screens. Code 28 calls applyMode(0),
 * and every higher code calls applyMode(1).
 */
package app.keepalive;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;
import com.example.cg8.R;
import com.example.cg8.TeahouseActivity;

import common.AppLog;
import kotlin.jvm.functions.Function0;

public final class SessionActions implements Function0 {
    public final int action;
    public final MainActivity activity;

    public SessionActions(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.refreshStatus();
                return unit;
            }
            case 1: {
                // Codes 1, 3 and 4 set backTab to 2 and open the page before switching to tab 3;
                // codes 5 to 7 switch first and leave backTab alone.
                activity.backTab = 2;
                activity.openPage(3);
                activity.switchTab(3);
                return unit;
            }
            case 2: {
                activity.backTab = 2;
                // When ensureLogin returns false, the teahouse is not opened here; the
                // MainActionTask in mode 2, which calls openTeahouse, is what ensureLogin
                // receives.
                if (TeahouseActivity.ensureLogin(activity, new MainActionTask(activity, 2))) activity.openTeahouse();
                return unit;
            }
            case 3: {
                activity.backTab = 2;
                activity.openPage(10);
                activity.switchTab(3);
                return unit;
            }
            case 4: {
                activity.backTab = 2;
                activity.openPage(9);
                activity.switchTab(3);
                return unit;
            }
            case 5: {
                activity.switchTab(3);
                activity.openPage(12);
                return unit;
            }
            case 6: {
                activity.switchTab(3);
                activity.openPage(13);
                return unit;
            }
            case 7: {
                activity.switchTab(3);
                activity.openPage(7);
                return unit;
            }
            case 8: {
                activity.showPanel(2);
                return unit;
            }
            case 9: {
                activity.showPanel(0);
                return unit;
            }
            case 10: {
                // Codes 10 and 11 differ only in the flag passed to showSheet, and the sheet call
                // is skipped while browserTabHost is null.
                activity.hideOverlay();
                activity.switchTab(1);
                BrowserTabHost browserTabHost = activity.browserTabHost;
                if (browserTabHost != null) {
                    browserTabHost.showSheet(false);
                }
                return unit;
            }
            case 11: {
                activity.hideOverlay();
                activity.switchTab(1);
                BrowserTabHost browserTabHost = activity.browserTabHost;
                if (browserTabHost != null) {
                    browserTabHost.showSheet(true);
                }
                return unit;
            }
            case 12: {
                // Codes 12 and 13 both show panel 5.
                activity.showPanel(5);
                return unit;
            }
            case 13: {
                activity.showPanel(5);
                return unit;
            }
            case 14: {
                Context appCtx = activity.getApplicationContext();
                // The token is read before it is blanked, so it can still be sent by the
                // jwt-logout thread started at the end.
                String jwt = PushPrefs.getJwtToken(appCtx);
                // Account fields in push_session are overwritten with empty strings, while uid and
                // im_id are removed outright.
                PushPrefs.saveJwtToken(appCtx, "");
                PushPrefs.saveSaltKey(appCtx, "");
                appCtx.getApplicationContext().getSharedPreferences("push_session", 0).edit().putString("account", "").apply();
                appCtx.getApplicationContext().getSharedPreferences("push_session", 0).edit().putString("avatar_key", "").apply();
                appCtx.getApplicationContext().getSharedPreferences("push_session", 0).edit().putString("nickname", "").apply();
                appCtx.getApplicationContext().getSharedPreferences("push_session", 0).edit().putString("username", "").apply();
                appCtx.getSharedPreferences("push_session", 0).edit().remove("uid").remove("im_id").apply();
                KeepAliveHelper.clearMessages(appCtx);
                // After the stored messages are cleared, the same package-limited MSG_ADDED
                // broadcast that AppEventHandler sends for new messages goes out.
                appCtx.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(appCtx.getPackageName()));
                Context convCtx = appCtx.getApplicationContext();
                // Cancel pending conversation-preference sync work and reset its state
                ActionTask pending = SyncStore.flushTask;
                if (pending != null) {
                    SyncStore.mainHandler.removeCallbacks(pending);
                }
                ActionTask retry = SyncStore.retryTask;
                if (retry != null) {
                    SyncStore.mainHandler.removeCallbacks(retry);
                    SyncStore.retryTask = null;
                }
                // The sending flag and retry counter are reset alongside clearing SyncStore's
                // preferences, so no leftover sync state survives the logout.
                SyncStore.sending = false;
                SyncStore.retryCount = 0;
                SyncStore.prefs(convCtx).edit().clear().apply();
                SessionPrefs.clearLocal(convCtx);
                try {
                    // Deletes every row of conversations; a database failure is logged and the
                    // logout continues.
                    LocalStoreHelper.shared(0, convCtx).getWritableDatabase().delete("conversations", null, null);
                } catch (Throwable t) {
                    AppLog.logFailure("conversation clear failed: ", "KeepAlive", t);
                }
                convCtx.getApplicationContext().getSharedPreferences("conversation_init_v1", 0).edit().clear().apply();
                // Only since_delivery_id is removed from delta_cursor_v1, while
                // conversation_init_v1 is cleared whole.
                convCtx.getApplicationContext().getSharedPreferences("delta_cursor_v1", 0).edit().remove("since_delivery_id").apply();
                Log.i("KeepAlive", "delta cursor reset on logout");
                // No remote call is made for conversation preferences; only the local stores above
                // are cleared.
                Log.i("KeepAlive", "conv-pref logout: local only, cloud kept");
                appCtx.getApplicationContext().getSharedPreferences("push_config", 0).edit().clear().apply();
                Log.i("KeepAlive", "push-config cache cleared");
                ConfigCheck.clearLastGood(appCtx);
                // Only the device token and its uid are removed from device_sign; secure_session
                // is cleared whole.
                appCtx.getApplicationContext().getSharedPreferences("device_sign", 0).edit().remove("device_token").remove("device_token_uid").apply();
                appCtx.getApplicationContext().getSharedPreferences("secure_session", 0).edit().clear().apply();
                Log.i("KeepAlive", "logout: local session cleared");
                app.ui.CounterStates.onDismiss();
                SessionPrefs.resetSession();
                // The remote logout runs only when a token existed, on a separate jwt-logout
                // thread so this callback does not wait for it.
                if (!jwt.isEmpty()) {
                    new Thread(new SessionTask(jwt, 0), "jwt-logout").start();
                }
                // The toast appears without waiting for the jwt-logout thread.
                Toast.makeText(activity, R.string.msg_logged_out, Toast.LENGTH_SHORT).show();
                return unit;
            }
            case 15: {
                activity.showPanel(3);
                return unit;
            }
            case 16: {
                activity.showPanel(1);
                return unit;
            }
            case 17: {
                activity.openHelp();
                return unit;
            }
            case 18: {
                Context context = activity;
                try {
                    Intent service = new Intent(context, KeepAliveService.class);
                    service.setAction("com.example.cg8.PUSH_NOW");
                    // startService can throw, for example when background service starts are not
                    // allowed; any Throwable swaps the started toast for the failure toast.
                    context.startService(service);
                    Toast.makeText(context, R.string.msg_push_started, Toast.LENGTH_SHORT).show();
                } catch (Throwable t) {
                    Toast.makeText(context, R.string.msg_push_failed_service_not_started, Toast.LENGTH_LONG).show();
                }
                return unit;
            }
            case 19: {
                activity.showLogs();
                return unit;
            }
            case 20: {
                activity.openPage(6);
                return unit;
            }
            case 21: {
                activity.openPage(12);
                return unit;
            }
            case 22: {
                activity.openAppDetails();
                return unit;
            }
            case 23: {
                activity.showGuide();
                return unit;
            }
            case 24: {
                Toast.makeText(activity, R.string.msg_checking_for_updates, Toast.LENGTH_SHORT).show();
                // Mode 2 makes AppEventHandler answer the result with dialogs or failure toasts
                // instead of only refreshing the status row.
                UpdateManager.checkForUpdate(activity, true, new AppEventHandler(activity, 2));
                return unit;
            }
            case 25: {
                activity.openPage(7);
                return unit;
            }
            case 26: {
                activity.openPage(13);
                return unit;
            }
            case 27: {
                // Try the vendor's autostart settings page that matches this device, else the app details page
                String sig = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
                String romTag = MainActivity.romName();
                boolean xiaomi = sig.contains("xiaomi") || sig.contains("redmi") || romTag.contains("miui") || romTag.contains("hyperos");
                boolean huawei = sig.contains("huawei") || sig.contains("honor") || romTag.contains("emui") || romTag.contains("harmony");
                boolean oppo = sig.contains("oppo") || sig.contains("oneplus") || sig.contains("realme") || romTag.contains("coloros");
                boolean vivo = sig.contains("vivo") || sig.contains("iqoo") || romTag.contains("originos") || romTag.contains("funtouch");
                boolean samsung = sig.contains("samsung") || sig.contains("galaxy");
                boolean meizu = sig.contains("meizu") || sig.contains("flyme");
                String[][] components = MainActivity.autostartComponents;
                // The first 10 rows of autostartComponents are checked, each a package and class
                // pair, and a row is tried only when its package prefix matches a detected vendor.
                for (int i = 0; i < 10; i++) {
                    String[] c = components[i];
                    String pkg = c[0];
                    boolean hit =
                        (pkg.startsWith("com.miui") && xiaomi)
                        || (pkg.startsWith("com.huawei") && huawei)
                        || ((pkg.startsWith("com.coloros") || pkg.startsWith("com.oppo")) && oppo)
                        || ((pkg.startsWith("com.vivo") || pkg.startsWith("com.iqoo")) && vivo)
                        || (pkg.startsWith("com.samsung") && samsung)
                        || (pkg.startsWith("com.meizu") && meizu);
                    if (!hit) continue;
                    // The first component that starts ends the action; a Throwable, such as a
                    // missing activity, moves on to the next matching row, and if none starts, the
                    // app details page opens.
                    try {
                        Intent attempt = new Intent();
                        attempt.setComponent(new ComponentName(pkg, c[1]));
                        attempt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(attempt);
                        return unit;
                    } catch (Throwable ignored) {
                    }
                }
                activity.openAppDetails();
                return unit;
            }
            case 28: {
                activity.applyMode(0);
                return unit;
            }
            default: {
                activity.applyMode(1);
                return unit;
            }
        }
    }
}
