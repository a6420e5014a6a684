/* Stand-in for Jetpack Compose: SnapshotStateKt, the facade of mutableStateOf. */
package androidx.compose.runtime;

public final class SnapshotStateKt {
    public static SnapshotMutableStateImpl mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return new SnapshotMutableStateImpl(value);
    }
}
