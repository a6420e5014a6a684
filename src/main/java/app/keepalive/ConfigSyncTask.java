package app.keepalive;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

/**
 * Config and device-pref work by kind: 0 the pending config recheck and 2 its retry, both of which
 * fetch the snapshot on a worker thread (kind 1); 3 the integrated device-pref report (thread
 * device-report-v2), where value is the token.
 */
public final class ConfigSyncTask implements Runnable {
    public final Context context;
    public final String value;
    public final int kind;

    public ConfigSyncTask(Context context, String value, int kind) {
        this.context = context;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String reason;
                synchronized (ConfigCheck.class) {
                    ConfigCheck.pendingRecheck = false;
                    reason = ConfigCheck.pendingReason != null ? ConfigCheck.pendingReason : value;
                    ConfigCheck.pendingReason = null;
                }
                new Thread(new ConfigSyncTask(context, reason, 1), "config-snapshot").start();
                break;
            }
            case 1:
                ConfigCheck.fetchSnapshot(context, value);
                break;
            case 2:
                // Cleared so a failure of this attempt can schedule the next one.
                ConfigCheck.retryScheduled = false;
                new Thread(new ConfigSyncTask(context, value, 1), "config-snapshot").start();
                break;
            default:
                reportPrefs();
                break;
        }
    }

    /** Sends the device's push switches and DND window; a fresh device first takes the account's saved copy. */
    public final void reportPrefs() {
        try {
            SharedPreferences sp = context.getSharedPreferences("push_session", Context.MODE_PRIVATE);
            if (!sp.contains("device_pref")) {
                int[] base = KeepAliveHelper.fetchDevicePrefBaseline(context, value);
                if (base != null && base[7] == 1) {
                    sp.edit().putString("device_pref", "" + base[0] + base[1] + base[2] + base[3])
                            .putInt("dnd_mode", base[4]).putInt("dnd_start", base[5]).putInt("dnd_end", base[6]).apply();
                }
            }
            int[] p = PushPrefs.getDevicePrefs(context);
            int[] dnd = PushPrefs.getDndSettings(context);
            JSONObject pref = new JSONObject().put("pref_all", p[0]).put("pref_private", p[1]).put("pref_group", p[2])
                    .put("pref_channel", p[3]).put("dnd_mode", dnd[0]).put("dnd_start", dnd[1]).put("dnd_end", dnd[2]);
            JSONObject body = DeviceReportTask.deviceBody(context, "prefs").put("im_id", PushPrefs.getImId(context)).put("pref", pref);
            Log.i("KeepAlive", "integrated device report ok=" + DeviceReportTask.postReport(context, value, body.toString()));
        } catch (Throwable t) {
            Log.w("KeepAlive", "integrated device report failed: " + t);
        }
    }
}
