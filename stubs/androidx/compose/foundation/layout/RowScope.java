/* Stand-in for Jetpack Compose: RowScope (remainingSpace = Modifier.weight(1f), handed back as the companion). */
package androidx.compose.foundation.layout;


import androidx.compose.ui.Modifier;
public interface RowScope {
    static androidx.compose.ui.Modifier weight() {
        return Modifier.Companion;
    }
}
