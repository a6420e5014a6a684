/* Stand-in for Jetpack Compose: StructuralEqualityPolicy, the default mutation policy of mutableStateOf (states compare values with equals). */
package androidx.compose.runtime;

public final class StructuralEqualityPolicy implements SnapshotMutationPolicy {
    public static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    @Override
    public String toString() {
        return "StructuralEqualityPolicy";
    }
}
