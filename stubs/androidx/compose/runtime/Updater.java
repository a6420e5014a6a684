/* Stand-in for Jetpack Compose: Updater.set, mutableStateOf and updateChangedFlags. */
package androidx.compose.runtime;


public final class Updater {
    public static void set(Composer composer, Object setter, Object value) {
        composer.apply(value);
    }

    public static Object mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new androidx.compose.runtime.SnapshotMutableStateImpl(value);
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
