/* Stand-in for Jetpack Compose: SnapshotKt, the snapshot system's global lock and its list of apply observers (replaced, not changed, under the lock). */
package androidx.compose.runtime.snapshots;


import java.util.ArrayList;
public final class SnapshotKt {
    public static final Object lock = new Object();
    public static Object applyObservers = new ArrayList();
}
