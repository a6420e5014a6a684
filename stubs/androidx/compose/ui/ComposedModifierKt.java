/* Stand-in for Jetpack Compose: materializeModifier (hands the modifier back). */
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class ComposedModifierKt {
    public static Modifier materializeModifier(Composer composer, Object modifier) {
        return Modifier.of(modifier);
    }
}
