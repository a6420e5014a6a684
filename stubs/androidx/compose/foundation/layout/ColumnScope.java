/* Stand-in for Jetpack Compose: ColumnScope, under the name the code uses. */
package androidx.compose.foundation.layout;

public interface ColumnScope {
    static androidx.compose.ui.Modifier weight(Object modifier) {
        return androidx.compose.ui.Modifier.of(modifier);
    }
}
