/* Stand-in for androidx.work.Constraints; the network type is an int here: 1 is CONNECTED (0 NOT_REQUIRED). */
package androidx.work;

import java.util.Collections;
import java.util.Set;

public final class Constraints {
    public static final Constraints NONE = new Constraints(0, false, false, false, false, -1L, -1L, Collections.emptySet());

    public final int requiredNetworkType;

    public Constraints(int networkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.requiredNetworkType = networkType;
    }
}
