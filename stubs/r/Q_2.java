/* Stand-in for Jetpack Compose: a scope modifier (weight), handed back as the companion. */
package r;

public final class Q_2 {
    public static androidx.compose.ui.Modifier a() {
        return S.m_2.a;
    }
}
