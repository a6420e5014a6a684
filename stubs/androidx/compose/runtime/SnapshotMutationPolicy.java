/* Stand-in for Jetpack Compose: the type of Composer.Empty and of the snapshot mutation policy. */
package androidx.compose.runtime;

public interface SnapshotMutationPolicy {
    SnapshotMutationPolicy defaultPolicy = androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE;
}
