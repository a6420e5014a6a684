/* Stand-in for Jetpack Compose: materializeModifier, under the name the code uses (see ModifierMaterializerKt). */
package ui;


import androidx.compose.ui.ComposedModifierKt;
public final class ModifierMaterializer extends ComposedModifierKt {
}
