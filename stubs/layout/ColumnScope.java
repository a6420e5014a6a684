/* Stand-in for Jetpack Compose: ColumnScope.weight, handed back as the companion. */
package layout;

public final class ColumnScope {
    public static androidx.compose.ui.Modifier cell() {
        return S.m_2.a;
    }

    public static androidx.compose.ui.Modifier itemModifier() {
        return S.m_2.a;
    }
}
