/*
 * Click handler for the gate page's buttons, selected by action. Action 0 starts the update
 * download and shows one of three long toasts according to its result (0, 1 or anything else),
 * while 1 and every other value exit the process.
 */
package app.keepalive;

import android.view.View;
import android.widget.Toast;

import com.example.cg8.GateBlockActivity;

public final class GateButtonListener implements View.OnClickListener {
    public final int action;
    public final GateBlockActivity activity;

    public GateButtonListener(final GateBlockActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        GateBlockActivity a = activity;
        switch(action){
            case 0: {
                int mode = GateBlockActivity.GATE_MODE;
                int r = UpdateManager.startDownload(a);
                if (r == 0) {
                    Toast.makeText(a, 2131428011, Toast.LENGTH_LONG).show();
                } else if (r == 1) {
                    Toast.makeText(a, 2131428012, Toast.LENGTH_LONG).show();
                } else {
                    // Any return value other than 0 or 1, including negative ones, gets this third
                    // message.
                    Toast.makeText(a, 2131428010, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1: {
                int mode = GateBlockActivity.GATE_MODE;
                a.exitProcess();
                break;
            }
            default: {
                int mode = GateBlockActivity.GATE_MODE;
                a.exitProcess();
            }
        }
    }
}
