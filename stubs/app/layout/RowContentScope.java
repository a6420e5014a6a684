/* Stand-in for Jetpack Compose: RowScope (remainingSpace = Modifier.weight(1f), handed back as the companion). */
package app.layout;

public interface RowContentScope {
    static S.p_2 remainingSpace() {
        return S.m_2.a;
    }
}
