/* Stand-in for Jetpack Compose: Composer.Companion; both fields hold the one Empty marker. */
package runtime;


import androidx.compose.runtime.SnapshotMutationPolicy;
public final class ComposerCompanion {
    public static final EmptyValue empty = G.l_2.a;
    public static final SnapshotMutationPolicy Empty = G.l_2.a;
}
