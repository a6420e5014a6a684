/* Stand-in for Jetpack Compose: Spacer, its arguments in the order the code passes them. */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

public final class SpacerKt {
    public static void Spacer(Composer composer, Object modifier) {
        composer.leaf(modifier, null, false);
    }
}
