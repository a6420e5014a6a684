/*
 * The settings pages' rows (section header, switch row, text field, button, badge row, chip; see
 * app.widgets.ButtonKt) and the notification style test.
 */
package components;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.Composer;
import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import app.widgets.ButtonKt;
import common.AppLog;

public final class SettingsKt {
    public static void sectionHeader(String title, String subtitle, Composer composer, int changed, int defaults) {
        ButtonKt.sectionHeader(title, subtitle, composer, changed, defaults);
    }

    public static void switchRow(String title, boolean checked, Object onCheckedChange, String subtitle, boolean enabled, Composer composer,
            int changed, int defaults) {
        ButtonKt.switchRow(title, checked, onCheckedChange, subtitle, enabled, composer, changed, defaults);
    }

    public static void textField(String value, Object onValueChange, String label, Object modifier, int minLines, int maxLines,
            boolean singleLine, Composer composer, int changed, int defaults) {
        ButtonKt.textField(value, onValueChange, label, modifier, minLines, maxLines, singleLine, composer, changed, defaults);
    }

    public static void button(String text, Object onClick, Object modifier, Composer composer, int changed, int defaults) {
        ButtonKt.button(text, onClick, composer);
    }

    public static void badgeRow(String badge, long badgeBg, long badgeFg, String title, String subtitle, Object onClick, Composer composer,
            int changed) {
        ButtonKt.badgeRow(badge, badgeBg, badgeFg, title, subtitle, onClick, composer, changed);
    }

    public static void chip(String text, boolean selected, Object onClick, Composer composer, int changed) {
        ButtonKt.chip(text, selected, onClick, composer, changed);
    }

    /**
     * The style test: one notification in style (0 bubble, 1 default, 2 minimal) through the
     * service's TEST_STYLE, after delay seconds, merged into its conversation when stack is on,
     * as a banner when banner is on, with the picked image as its large icon.
     */
    public static void sendStyleTest(Context context, MutableState delay, MutableState stack, MutableState banner, MutableState image, int style) {
        Integer seconds = StringsKt.toIntOrNull(StringsKt.trim((String) delay.getValue()).toString());
        Intent intent = new Intent().setClassName(context, "com.example.cg8.KeepAliveService").setAction("com.example.cg8.TEST_STYLE")
                .putExtra("style", style)
                .putExtra("delay", Math.max(0, seconds != null ? seconds : 0))
                .putExtra("merge", (Boolean) stack.getValue() ? 0 : 1)
                .putExtra("heads_up_override", true)
                .putExtra("heads_up_val", (Boolean) banner.getValue());
        if (image.getValue() != null) intent.putExtra("large_icon_path", (String) image.getValue());
        try {
            context.startService(intent);
        } catch (Throwable e) {
            AppLog.logFailure("style test failed: ", "StyleTest", e);
        }
    }
}
