/*
 * Turns an update-check result into a start-up decision. Each applyDecision call first stores the
 * result and its time in shared volatile statics, then ends in exactly one callback: openPage
 * blocks start with a gate page, and closeWindow lets start-up proceed. A null result, or a
 * missing, unknown or hot_update status, proceeds. The statuses force_update, blocked and
 * maintenance block.
 */
package app.keepalive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.cg8.MainActivity;

public abstract class BootGate {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static volatile UpdateStatus decision;

    public static volatile long lastCheckMillis;

    public static void applyDecision(final UpdateStatus s,BootGateCallback a) {
        lastCheckMillis = System.currentTimeMillis();
        decision = s;
        if (s == null) {
            Log.i("KeepAlive", "boot gate: no decision (check failed), proceed");
            a.closeWindow(null);
            return;
        }
        // A missing status is treated as up_to_date, which falls to the default branch and
        // proceeds.
        final String act = s.status != null ? s.status : "up_to_date";
        switch (act) {
            case "hot_update":
                Log.i("KeepAlive", "boot gate: hot_update ignored (phase 1), proceed");
            break;
            case "update":
                // An update prompts only when autoUpdate is set; without it this case simply
                // proceeds.
                if (s.autoUpdate) {
                    if (s.belowMinVersion) {
                        Log.i("KeepAlive", "boot gate: below min_ver_code=" + s.minVerCode + " -> block as force_update");
                        a.openPage("force_update", s);
                        return;
                    }
                    // Mode 0 shows the dialog whenever the activity isn't finishing, while other
                    // modes also skip it once updatePromptShown is set. Either way the call then
                    // proceeds: for example, mode 1 with the prompt already shown reaches
                    // closeWindow(s) with no dialog.
                    switch(a.mode){
                    case 0: {
                        final MainActivity z = a.activity;
                        if (!z.isFinishing()) {
                            final MainActivity current = MainActivity.current;
                            z.showUpdateDialog(s);
                        }
                        break;
                    }
                    default: {
                        final MainActivity y = a.activity;
                        if (!y.isFinishing() && !y.updatePromptShown) y.showUpdateDialog(s);
                    }
                    }
                }
            break;
            case "force_update":
                Log.i("KeepAlive", "boot gate: FORCE_UPDATE blocked=" + s.installed + " -> block start");
                a.openPage(act,s);
                return;
            case "blocked":
                Log.i("KeepAlive", "boot gate: BLOCKED (circuit open) -> block start");
                a.openPage(act,s);
                return;
            case "maintenance":
                Log.i("KeepAlive", "boot gate: MAINTENANCE -> block start");
                a.openPage(act,s);
                return;
            default:
        }
        Log.i("KeepAlive", "boot gate: proceed (action=" + act + " hasUpdate=" + s.autoUpdate + ")");
        a.closeWindow(s);
    }

}
