/* Stand-in for Jetpack Compose: the type of the Empty marker and of the snapshot mutation policy (i: structural equality). */
package androidx.compose.runtime;


import G.EmptyKey;
public final class StructuralEqualityPolicy implements EmptyKey, runtime.EmptyValue, androidx.compose.runtime.SnapshotMutationPolicy, runtime.EmptyMarker {
    public static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    @Override
    public String toString() {
        return this == Composer.Companion.Empty ? "Empty" : "StructuralEqualityPolicy";
    }
}
