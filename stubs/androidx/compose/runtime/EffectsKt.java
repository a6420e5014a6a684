/* Stand-in for Jetpack Compose: Updater.set (Q), mutableStateOf (I), updateChangedFlags (T), LaunchedEffect (e). */
package androidx.compose.runtime;


public final class EffectsKt {
    public static void Q(Composer composer, Object setter, Object value) {
        composer.apply(value);
    }

    public static SnapshotMutableStateImpl I(Object value, StructuralEqualityPolicy policy) {
        return new SnapshotMutableStateImpl(value);
    }

    public static int T(int flags) {
        return flags;
    }

    public static void LaunchedEffect(Composer composer, kotlin.jvm.functions.Function2 block, Object key) {
        composer.launch(key, block);
    }
}
