/* Stand-in for Jetpack Compose: Composer.Companion; both fields hold the one Empty marker. */
package runtime;


import androidx.compose.runtime.SnapshotMutationPolicy;
public final class ComposerCompanion {
    public static final EmptyValue empty = androidx.compose.runtime.Composer.Companion.Empty;
    public static final SnapshotMutationPolicy Empty = androidx.compose.runtime.Composer.Companion.Empty;
}
