/* Stand-in for androidx.work.Constraints; networkType 1 is CONNECTED (0 NOT_REQUIRED). */
package w1;

import java.util.Collections;
import java.util.Set;

public final class d_2 {
    public static final d_2 NONE = new d_2(0, false, false, false, false, -1L, -1L, Collections.emptySet());

    public final int networkType;

    public d_2(int networkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.networkType = networkType;
    }
}
