/*
 * Runs one of ten MainActivity actions chosen by mode, so the action can be posted to a handler or
 * passed along as a callback. The actions bring the main screen forward on tab 4, refresh status
 * or the overlay, open the teahouse, slide a panel back, start or suspend the keep-alive service,
 * or hide the loading view. SessionActions passes mode 2 to TeahouseActivity.ensureLogin as its
 * follow-up.
 */
package app.keepalive;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;
import com.example.cg8.R;
import common.AppLog;

public final class MainActionTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActionTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MainActivity activity = this.activity;
                try {
                    activity.switchTab(4);
                    Intent intent = new Intent(activity, MainActivity.class);
                    // NEW_TASK lets the start work from any context, and REORDER_TO_FRONT brings a
                    // running MainActivity forward instead of stacking a new copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(intent);
                } catch (Throwable t) {
                    // A failed switch or start is only logged, so the caller sees no exception.
                    AppLog.logFailure("bringMainToFront failed: ", "KeepAlive", t);
                }
                break;
            }
            case 1: {
                this.activity.refreshStatus();
                break;
            }
            case 2: {
                this.activity.openTeahouse();
                break;
            }
            case 3: {
                // Slides the panel back to an x offset of 0 over 200 ms.
                this.activity.slidePanel.animate().translationX(0f).setDuration(200).start();
                break;
            }
            case 4: {
                this.activity.refreshOverlay();
                break;
            }
            case 5: {
                MainActivity activity = this.activity;
                activity.getClass();
                // Only when the service reports that it is not running does the user get a long
                // toast and a start attempt; otherwise this mode does nothing.
                if (!KeepAliveService.running) {
                    Toast.makeText(activity, R.string.msg_service_not_running, Toast.LENGTH_LONG).show();
                    MainActivity.startKeepAlive();
                }
                break;
            }
            case 6: {
                MainActivity activity = this.activity;
                activity.getClass();
                KeepAliveService.setOverlaySuspended(activity, true);
                break;
            }
            case 7: {
                Context activity = this.activity;
                activity.getClass();
                Intent intent = new Intent(activity, KeepAliveService.class);
                // Sends the OVERLAY_ON action to KeepAliveService through startService, the
                // counterpart of mode 6, which suspends the overlay.
                intent.setAction("com.example.cg8.OVERLAY_ON");
                activity.startService(intent);
                break;
            }
            case 8: {
                this.activity.getClass();
                MainActivity.startKeepAlive();
                break;
            }
            default: {
                // Every mode above 8 lands here and hides the loading view.
                this.activity.loadingView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
