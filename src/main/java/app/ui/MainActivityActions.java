/*
 * Bundles many no-argument actions for the main activity into one Function0, chosen by an integer
 * flag. Each case calls into the activity, shared preferences, the clipboard or the update
 * manager, and then returns Unit. Flags above 11, and negative flags, fall through to
 * onFallbackAction. Several cases call RefreshHelper.refresh after changing stored data, which
 * keeps the UI in step with that data.
 */
package app.ui;

import app.keepalive.BrowserTabHost;
import app.keepalive.KeepAliveHelper;
import app.keepalive.MainActionTask;
import app.keepalive.UpdateManager;
import app.keepalive.UpdateStatus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.example.cg8.MainActivity;
import com.example.cg8.R;
import com.example.cg8.TeahouseActivity;
import kotlin.jvm.functions.Function0;

public final class MainActivityActions implements Function0 {
    public final int flag;
    public final MainActivity activity;

    public MainActivityActions(MainActivity activity, int flag) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (flag) {
            case 0:
                activity.showPage(2);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Both safe-area keys are set to -1 before applySafeArea runs, so that call reads
                // the reset values. apply() writes them asynchronously.
                activity.getPrefs().edit().putInt("safe_top_dp", -1).putInt("safe_bottom_dp", -1).apply();
                activity.applySafeArea();
                RefreshHelper.refresh();
                Toast.makeText(activity, R.string.app_str_489, Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
            case 2:
                // The activity opens the teahouse here only when ensureLogin returns true.
                // Otherwise nothing else happens in this call, and the MainActionTask built with
                // flag 2 is handed to ensureLogin.
                if (TeahouseActivity.ensureLogin(activity, new MainActionTask(activity, 2))) {
                    activity.openTeahouse();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the last stored crash text to the clipboard. If none is stored, it copies
                // an empty string.
                cm.setPrimaryClip(ClipData.newPlainText("crash", activity.getSharedPreferences("crash", Context.MODE_PRIVATE).getString("last", "")));
                Toast.makeText(activity, R.string.app_str_455, Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
            case 4:
                // commit() removes the crash entry synchronously, so the refresh that follows sees
                // it gone.
                activity.getSharedPreferences("crash", Context.MODE_PRIVATE).edit().remove("last").commit();
                RefreshHelper.refresh();
                return kotlin.Unit.INSTANCE;
            case 5:
                ClipboardManager cm2 = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm2.setPrimaryClip(ClipData.newPlainText("device_key", KeepAliveHelper.getDeviceKey(activity)));
                Toast.makeText(activity, R.string.app_str_491, Toast.LENGTH_SHORT).show();
                return kotlin.Unit.INSTANCE;
            case 6:
                activity.closeMenu();
                return kotlin.Unit.INSTANCE;
            case 7:
                // The menu is closed and tab 1 is selected before a blank tab is created. When
                // tabHost is null, the tab step is skipped.
                activity.closeMenu();
                activity.selectTab(1);
                BrowserTabHost tabBrowser = activity.tabHost;
                if (tabBrowser != null) {
                    tabBrowser.createTab(null, "");
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                // Flags 8, 9 and 10 each only dismiss the dialog.
                activity.dismissDialog();
                return kotlin.Unit.INSTANCE;
            case 9:
                activity.dismissDialog();
                return kotlin.Unit.INSTANCE;
            case 10:
                activity.dismissDialog();
                return kotlin.Unit.INSTANCE;
            case 11:
                MainActivity m6 = activity;
                // Nothing happens when no update info exists or its checksum is null or empty.
                // Otherwise the checksum string is parsed as a URI and opened with ACTION_VIEW.
                // Any Throwable from that step shows a long toast and is not rethrown.
                UpdateStatus info = UpdateManager.latestInfo;
                String checksum = info == null ? null : info.checksum;
                if (checksum != null && !checksum.isEmpty()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.checksum));
                        m6.startActivity(intent);
                    } catch (Throwable th) {
                        Toast.makeText(m6, R.string.app_str_510, Toast.LENGTH_LONG).show();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                activity.onFallbackAction();
                return kotlin.Unit.INSTANCE;
        }
    }
}
