/* Stand-in for Jetpack Compose: Modifier.Companion, under the name the code uses. */
package app.modifiers;

public final class ModifierCompanion extends androidx.compose.ui.Modifier {
    public static final androidx.compose.ui.Modifier.Companion Default = new androidx.compose.ui.Modifier.Companion();
}
