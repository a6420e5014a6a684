/* Stand-in for Jetpack Compose: Spacer (b) and fill modifiers (g, h). */
package androidx.compose.foundation.layout;

public final class SpacerKt {
    public static void Spacer(androidx.compose.runtime.Composer composer, Object modifier) {
        composer.leaf(modifier, null, false);
    }
}
