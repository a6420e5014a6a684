/* Stand-in for Jetpack Compose: materializeModifier (hands the modifier back). */
package androidx.compose.ui;

public final class ComposedModifierKt {
    public static Modifier materializeModifier(androidx.compose.runtime.Composer composer, Object modifier) {
        return Modifier.of(modifier);
    }
}
