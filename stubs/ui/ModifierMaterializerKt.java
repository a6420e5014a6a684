/* Stand-in for Jetpack Compose: materializeModifier, under the name the code uses. */
package ui;

public class ModifierMaterializerKt {
    public static S.p_2 materialize(androidx.compose.runtime.Composer composer, Object modifier) {
        return S.p_2.of(modifier);
    }
}
