/*
 * Stand-in for Jetpack Compose: RowScope, the receiver of a Row's content. weight is
 * Modifier.weight(1f), as the code calls it, without the scope, the modifier, the weight and fill
 * (handed back as Modifier.Companion).
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public interface RowScope {
    static Modifier weight() {
        return Modifier.Companion;
    }
}
