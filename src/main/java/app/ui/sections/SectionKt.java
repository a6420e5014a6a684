/*
 * Renders three clickable text rows, one per SessionActions, each labelled through label by its
 * action code and drawn in the theme's onSurface colour at 14 sp. dpOffset is a standalone
 * bit-packing helper.
 */
package app.ui.sections;

import app.keepalive.SessionActions;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

/** 三个操作行，每行的文字按它的操作码取。 */
public final class SectionKt {
    public static void renderSection(SessionActions first, SessionActions second, SessionActions third, Composer composer, int changed) {
        for (SessionActions action : new SessionActions[]{first, second, third}) {
            // The group key adds the action code to a fixed base, so rows with different codes get
            // different replace groups; two rows sharing a code share a key.
            composer.startReplaceGroup(-1746271574 + action.action);
            // The SessionActions object itself is passed as the click handler of the row, which is
            // padded by 12 dp.
            TextKt.Text(label(action.action), ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 12),
                    true, null, action, 0), ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0, false,
                    1, 0, null, composer, 0, 0, 0);
            composer.end(false);
        }
    }

    /** Jetpack Compose's DpOffset(x, y) packed into a long: x's float bits high, y's low. */
    public static long dpOffset(float x, float y) {
        // Masking y to 32 bits stops a negative y's sign extension from overwriting x: for x = 1f
        // and y = -1f the result is 0x3F800000BF800000.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /**
     * Codes 17, 18, 19, 22, 23, 27, 28 and 29 have their own labels; any other code falls back to
     * the refresh-status label.
     */
    public static String label(int action) {
        switch (action) {
            case 17: return "帮助";
            case 18: return "立即推送一次";
            case 19: return "查看日志";
            case 22: return "应用详情（电池与权限）";
            case 23: return "悬浮窗引导";
            case 27: return "后台自启动设置";
            case 28: return "显示悬浮球";
            case 29: return "暂时隐藏悬浮球";
            default: return "刷新状态";
        }
    }
}
