/* Stand-in for Jetpack Compose: Composer.Companion under another name. */
package G;

public final class ComposerCompanion {
    public static final EmptyKey Empty = androidx.compose.runtime.Composer.Companion.Empty;
}
