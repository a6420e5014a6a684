/* Stand-in for Jetpack Compose: SnapshotMutationPolicy, the type of mutableStateOf's policy (only StructuralEqualityPolicy here). */
package androidx.compose.runtime;

public interface SnapshotMutationPolicy {
}
