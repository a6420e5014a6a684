/* Stand-in for Jetpack Compose: Modifier.Companion, under the name the code uses. */
package app.modifiers;

public final class ModifierCompanion extends S.p_2 {
    public static final ModifierCompanion Default = new ModifierCompanion();
}
