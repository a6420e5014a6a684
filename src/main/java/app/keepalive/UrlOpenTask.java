/*
 * Routes a URL toward the teahouse screen in one of three ways chosen by mode. Mode 0 relaunches
 * MainActivity with extras. Modes 1 and 2 run the same in-process steps on tab 4, and any higher
 * mode hands the URL to KeepAliveService.
 */
package app.keepalive;

import android.content.Intent;

import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;
import common.AppLog;

public final class UrlOpenTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final String url;

    public UrlOpenTask(MainActivity activity, String url, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        String url = this.url;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                try {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // The tab number and URL travel as extras for MainActivity to read from this
                    // intent.
                    intent.putExtra("open_main_tab", 4);
                    intent.putExtra("tea_url", url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    activity.startActivity(intent);
                    // The overlay is hidden only after startActivity succeeds; a failure skips
                    // hiding it and is logged.
                    activity.hideOverlay();
                } catch (Throwable t) {
                    AppLog.logFailure("bringToFrontWithUrl failed: ", "KeepAlive", t);
                }
                return;
            }
            case 1: {
                activity.hideOverlay();
                activity.switchTab(4);
                TeahouseController teahouseController = activity.teahouseController;
                // A live controller opens the URL through openDeeplink; with no controller, the
                // static MainActivity.openTeaUrl receives it.
                if (teahouseController != null) teahouseController.openDeeplink(url);
                else MainActivity.openTeaUrl(url);
                break;
            }
            case 2: {
                activity.hideOverlay();
                activity.switchTab(4);
                TeahouseController teahouseController = activity.teahouseController;
                if (teahouseController != null) teahouseController.openDeeplink(url);
                else MainActivity.openTeaUrl(url);
                break;
            }
            default: {
                activity.getClass();
                Intent serviceIntent = new Intent(activity, KeepAliveService.class);
                // The URL goes to KeepAliveService under the OPEN_URL action in the url extra.
                serviceIntent.setAction("com.example.cg8.OPEN_URL");
                serviceIntent.putExtra("url", url);
                activity.startService(serviceIntent);
                break;
            }
        }
    }
}
