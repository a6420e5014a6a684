/* Stand-in for Jetpack Compose: materializeModifier, under the name the code uses (see ui.ModifierMaterializerKt). */
package app.modifiers;

public final class Materializer extends androidx.compose.ui.ComposedModifierKt {
}
