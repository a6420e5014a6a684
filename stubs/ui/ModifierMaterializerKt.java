/* Stand-in for Jetpack Compose: materializeModifier, under the name the code uses. */
package ui;

public class ModifierMaterializerKt {
    public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, Object modifier) {
        return androidx.compose.ui.Modifier.of(modifier);
    }
}
