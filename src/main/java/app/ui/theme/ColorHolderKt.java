package app.ui.theme;

/** 卡片底：把内容放进一块圆角的 surface。 */
public final class ColorHolderKt {
    public static void renderSurface(Object content, G.p_2 composer, int changed) {
        D.f2.a(androidx.compose.foundation.layout.b_2.g(S.m_2.a, 12, 6), w.e_2.a(12), ((D.F_2) composer.k(D.H_2.a)).p,
                0L, 0f, 0f, null, content, composer, 12582912, 120);
    }
}
