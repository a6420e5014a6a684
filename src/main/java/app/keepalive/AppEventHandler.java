/*
 * Routes callbacks from message counts, update checks and push-config decisions back into
 * MainActivity. One class implements all three listener interfaces, and the mode given at
 * construction picks the branch in onEvent. Mode 2, which SessionActions uses for the update check
 * it starts, shows blocking or update dialogs and failure toasts. Any other mode only refreshes
 * the status view and may start a size probe on its own thread. onDecision stores the push
 * configuration only when the decision succeeds.
 */
package app.keepalive;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.example.cg8.MainActivity;
import com.example.cg8.R;

public final class AppEventHandler implements ResultCallback, DecisionListener, UpdateStatusListener {
    public final MainActivity activity;
    /**
     * Picks the onEvent branch: 2 for the dialog flow, any other value for the passive status
     * refresh.
     */
    public final int mode;

    public AppEventHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResult(String why, int count) {
        Context context = this.activity;
        context.getClass();
        // A zero or negative count sends nothing, and setPackage limits the broadcast to this
        // app's own package.
        if (count > 0) {
            Intent intent = new Intent("com.example.cg8.MSG_ADDED");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onEvent(UpdateStatus status) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 2: {
                MainActivity instance = MainActivity.instance;
                // Nothing is shown once the activity is finishing, so no toast or dialog is
                // attached to a closing window.
                if (!activity.isFinishing()) {
                    // A null status means the check failed, so the user gets a toast, the status
                    // row is reset with size -1, and CounterStates.onDismiss runs.
                    if (status == null) {
                        Toast.makeText(activity, R.string.msg_check_failed, Toast.LENGTH_SHORT).show();
                        activity.showUpdateStatus(null, -1);
                        app.ui.CounterStates.onDismiss();
                    } else if ("maintenance".equals(status.status) || "blocked".equals(status.status) || ("force_update".equals(status.status) && status.autoUpdate)) {
                        // maintenance and blocked always block, but force_update blocks here only
                        // when autoUpdate is true; a force_update status with autoUpdate false
                        // falls through to the failure branch below.
                        activity.showBlockingDialog(status.status, status);
                    } else if (!status.autoUpdate) {
                        // A non-blocking status with autoUpdate false is reported the same way as
                        // a failed check.
                        Toast.makeText(activity, R.string.msg_check_failed, Toast.LENGTH_SHORT).show();
                        activity.showUpdateStatus(null, -1);
                        app.ui.CounterStates.onDismiss();
                    } else if (status.forced) {
                        // forced turns an ordinary update into the force_update blocking dialog;
                        // without it, the optional update dialog is shown.
                        activity.showBlockingDialog("force_update", status);
                    } else {
                        activity.showUpdateDialog(status);
                    }
                }
                break;
            }
            default: {
                MainActivity instance = MainActivity.instance;
                if (!activity.isFinishing()) {
                    // The passive path passes the status, even a null one, straight to
                    // showUpdateStatus with size -1.
                    activity.showUpdateStatus(status, -1);
                    app.ui.CounterStates.onDismiss();
                    // Measure the update package size off the main thread
                    if (status != null && status.autoUpdate) {
                        String checksum = status.checksum;
                        if (checksum != null && !checksum.isEmpty()) {
                            // checksum becomes LengthProbe's url argument; mode 0 probes its
                            // remote size and posts the result back through UpdateResultTask.
                            new Thread(new LengthProbe(activity, status.checksum, status, 0), "upgrade-size").start();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDecision(boolean ok, int version, String rulesJson, String devicesJson, boolean enabled, boolean active, boolean exists, int errCode) {
        MainActivity activity = this.activity;
        activity.getClass();
        // Config is saved only when ok is true and rulesJson is non-null.
        if (ok && rulesJson != null) {
            // A null or empty devicesJson is stored as "[]", an empty JSON array.
            String devices = (devicesJson == null || devicesJson.isEmpty()) ? "[]" : devicesJson;
            PrefsStore.savePushConfig(activity, version, rulesJson, devices, enabled, active, exists);
        }
    }
}
