/*
 * Two fixed ARGB colours, made with Compose's Color, for list rows.
 */
package app.ui.theme;


import androidx.compose.ui.graphics.ColorKt;
/** 列表行用的两种主题色：次要文字与强调色（未读圆点）。 */
public final class ThemeColors {
    public static final long textSecondary = ColorKt.Color(0xFF7A7066L);
    public static final long accent = ColorKt.Color(0xFFE97254L);
}
