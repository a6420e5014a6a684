/*
 * Puts a service in the foreground under notification id 1, declaring the foreground-service type
 * the platform requires.
 */
package compat;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** Typed startForeground calls of the keep-alive service. */
public abstract class ForegroundCompat {
    public static void startSpecialUse(Service s, Notification n) {
        s.startForeground(1, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    /**
     * Uses the same id 1 as the special-use call, so either call shows the one notification.
     */
    public static void startDataSync(Service s, Notification n) {
        s.startForeground(1, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
