/* Stand-in for Jetpack Compose: materializeModifier, under the name the code uses (see ModifierMaterializerKt). */
package ui;

public final class ModifierMaterializer extends ModifierMaterializerKt {
}
