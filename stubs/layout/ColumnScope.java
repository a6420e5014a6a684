/* Stand-in for Jetpack Compose: ColumnScope.weight, handed back as the companion. */
package layout;

public final class ColumnScope {
    public static S.p_2 cell() {
        return S.m_2.a;
    }

    public static S.p_2 itemModifier() {
        return S.m_2.a;
    }
}
