/*
 * Static helpers that let the gate activity show over the lock screen and turn the screen on.
 */
package app.keepalive;

import com.example.cg8.GateBlockActivity;

public abstract class ScreenWakeUtil {

    public static void showWhenLocked(GateBlockActivity a) {
        a.setShowWhenLocked(true);
    }

    public static void turnScreenOn(GateBlockActivity a) {
        a.setTurnScreenOn(true);
    }
}
