package app.ui.avatar;


import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Modifier;
/** 没有头像图片时的首字头像。 */
public final class Avatars {
    public static void initialAvatar(String title, int size, androidx.compose.runtime.Composer composer, int changed) {
        String initial = title == null || title.trim().isEmpty() ? "?" : title.trim().substring(0, title.trim().offsetByCodePoints(0, 1));
        Modifier modifier = androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.size(Modifier.Companion, size),
                app.ui.theme.ThemeColors.accent, androidx.compose.foundation.shape.RoundedCornerShapeKt.CircleShape);
        androidx.compose.material3.TextKt.Text(initial, modifier, androidx.compose.ui.graphics.Color.White, TextUnitKt.getSp(size / 2), androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, 0L, 2, false, 1, 0, null,
                composer, changed, 0, 0);
    }
}
