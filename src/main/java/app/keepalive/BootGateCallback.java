package app.keepalive;

import android.content.Intent;

import com.example.cg8.GateBlockActivity;
import com.example.cg8.MainActivity;

/**
 * Where BootGate's verdict goes in MainActivity. Mode 0 is the start-up gate, mode 1 a later check.
 * closeWindow lets the start go on; openPage replaces the app's task with the gate page.
 */
public final class BootGateCallback {
    public final MainActivity activity;
    public final int mode;

    public BootGateCallback(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public final void closeWindow(UpdateStatus status) {
        activity.handler.post(new MainActionTask(activity, 9));
    }

    /** Title and content as GateVerdictHandler gives them: maintenance texts, or the notes of a forced update. */
    public final void openPage(String action, UpdateStatus s) {
        boolean maintenance = "maintenance".equals(action);
        String title = maintenance && s != null && s.maintenanceTitle != null ? s.maintenanceTitle : "";
        String content = s == null ? "" : maintenance ? s.maintenanceContent
                : "force_update".equals(action) ? s.updateContent : "";
        activity.startActivity(new Intent(activity, GateBlockActivity.class).putExtra("gate_action", action)
                .putExtra("gate_title", title).putExtra("gate_content", content == null ? "" : content)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
