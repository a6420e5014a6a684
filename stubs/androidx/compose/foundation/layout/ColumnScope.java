/*
 * Stand-in for Jetpack Compose: ColumnScope, the receiver of a Column's (and a DropdownMenu's)
 * content. weight is Modifier.weight(1f) on the modifier given, as the code calls it, without
 * the scope, the weight and fill (handed back).
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public interface ColumnScope {
    static Modifier weight(Object modifier) {
        return Modifier.of(modifier);
    }
}
