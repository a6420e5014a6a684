/* The app's row and button composables under the names NotificationStyleContent uses (see app.widgets.ButtonKt). */
package components;

import androidx.compose.runtime.Composer;

public final class ButtonKt {
    public static void sectionHeader(String title, String subtitle, Composer composer, int changed, int defaults) {
        app.widgets.ButtonKt.sectionHeader(title, subtitle, composer, changed, defaults);
    }

    public static void switchRow(String title, boolean checked, Object onCheckedChange, String subtitle, boolean enabled, Composer composer,
            int changed, int defaults) {
        app.widgets.ButtonKt.switchRow(title, checked, onCheckedChange, subtitle, enabled, composer, changed, defaults);
    }

    public static void textField(String value, Object onValueChange, String label, Object modifier, int minLines, int maxLines,
            boolean singleLine, Composer composer, int changed, int defaults) {
        app.widgets.ButtonKt.textField(value, onValueChange, label, modifier, minLines, maxLines, singleLine, composer, changed, defaults);
    }

    public static void button(String text, Object onClick, Object modifier, Composer composer, int changed, int defaults) {
        app.widgets.ButtonKt.primaryButton(text, onClick, modifier, composer, changed, defaults);
    }

    public static void chip(String text, boolean selected, Object onClick, Composer composer, int changed) {
        app.widgets.ButtonKt.chip(text, selected, onClick, composer, changed);
    }
}
