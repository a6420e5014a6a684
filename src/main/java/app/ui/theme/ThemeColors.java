package app.ui.theme;

/** 列表行用的两种主题色：次要文字与强调色（未读圆点）。 */
public final class ThemeColors {
    public static final long textSecondary = androidx.compose.ui.graphics.ColorKt.Color(0xFF7A7066L);
    public static final long accent = androidx.compose.ui.graphics.ColorKt.Color(0xFFE97254L);
}
