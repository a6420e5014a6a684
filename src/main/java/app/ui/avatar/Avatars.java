/*
 * Draws a letter avatar as white semi-bold text on an accent-coloured circle. The letter is the
 * first code point of the trimmed title, or "?" when the title is null or blank.
 */
package app.ui.avatar;


import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.theme.ThemeColors;
/** 没有头像图片时的首字头像。 */
public final class Avatars {
    public static void initialAvatar(String title, int size, Composer composer, int changed) {
        // offsetByCodePoints keeps a surrogate pair whole. For example, "  abc " gives "a", and an
        // emoji at the start keeps both of its chars.
        String initial = title == null || title.trim().isEmpty() ? "?" : title.trim().substring(0, title.trim().offsetByCodePoints(0, 1));
        Modifier modifier = BackgroundKt.background(SizeKt.size(Modifier.Companion, size),
                ThemeColors.accent, RoundedCornerShapeKt.CircleShape);
        // The font size is half of size in sp, using integer division, so a size of 41 gives 20
        // sp.
        TextKt.Text(initial, modifier, Color.White, TextUnitKt.getSp(size / 2), FontWeight.SemiBold, null, 0L, null, 0L, 2, false, 1, 0, null,
                composer, changed, 0, 0);
    }
}
