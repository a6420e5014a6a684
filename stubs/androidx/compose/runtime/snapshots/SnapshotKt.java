/* Stand-in for Jetpack Compose: the snapshot system's global lock (b) and apply-observer list (g), under the names the code uses. */
package androidx.compose.runtime.snapshots;

public final class SnapshotKt {
    public static final Object lock = new Object();
    public static Object applyObservers = new java.util.ArrayList();
}
