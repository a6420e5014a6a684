/*
 * Handles the overlay guide dialog buttons. Mode 0 switches to tab 3 and opens page 2, and every
 * other mode records today's date under overlay_guide_last_date in the activity's preferences.
 */
package app.keepalive;

import android.content.DialogInterface;

import com.example.cg8.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class GuideDialogClick implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public GuideDialogClick(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.switchTab(3);
                activity.openPage(2);
                break;
            }
            case 1: {
                // Locale.US with yyyy-MM-dd gives the stored text the same ASCII digit form
                // whatever the device locale is.
                activity.prefs().edit().putString("overlay_guide_last_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())).apply();
                break;
            }
            default: {
                activity.prefs().edit().putString("overlay_guide_last_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())).apply();
                break;
            }
        }
    }
}
