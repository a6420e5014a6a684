package app.ui.theme;

/** 列表行用的两种主题色：次要文字与强调色（未读圆点）。 */
public final class ThemeColors {
    public static final long textSecondary = Z.L_2.d(0xFF7A7066L);
    public static final long accent = Z.L_2.d(0xFFE97254L);
}
