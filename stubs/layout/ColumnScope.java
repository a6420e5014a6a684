/* Stand-in for Jetpack Compose: ColumnScope.weight, handed back as the companion. */
package layout;


import androidx.compose.ui.Modifier;
public final class ColumnScope {
    public static androidx.compose.ui.Modifier cell() {
        return Modifier.Companion;
    }

    public static androidx.compose.ui.Modifier itemModifier() {
        return Modifier.Companion;
    }
}
