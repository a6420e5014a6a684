/*
 * The browser's history/bookmark row, and run, which runs an action.
 */
package components;


import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ButtonKt;
public class BrowserKt {
    public static Object run(kotlin.jvm.functions.Function0 action) {
        return action.invoke();
    }

    /** The app's history/bookmark row: title and URL (tapping them runs onClick), and a button that runs onRemove, named by it (清空历史 or 删除). */
    public static void historyRow(String title, String url, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onRemove, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.material3.ColorScheme colors = (androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme);
        composer.startReplaceGroup(-1509414740);
        composer.startReusableNode();
        composer.apply(ClickableKt.clickable(Modifier.Companion, false, null, onClick, 7));
        app.compose.BrowserComposables.text(title, null, colors.onSurface, 14, composer);
        app.compose.BrowserComposables.text(url, null, colors.onSurfaceVariant, 11, composer);
        composer.end(true);
        ButtonKt.TextButton(onRemove, null, true, null, null, null, new app.ui.LabelText(onRemove instanceof app.ui.ClearHistoryAction ? "清空历史" : "删除", 1), composer, 0, 0);
        composer.end(false);
    }
}
