/* Stand-in for Jetpack Compose: materializeModifier (hands the modifier back). */
package androidx.compose.ui;


import S.p_2;
public final class ComposedModifierKt {
    public static androidx.compose.ui.Modifier materializeModifier(androidx.compose.runtime.Composer composer, Object modifier) {
        return androidx.compose.ui.Modifier.of(modifier);
    }
}
