/*
 * The browser's history/bookmark row, and run, which runs an action.
 */
package components;


import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import app.compose.BrowserComposables;
import app.ui.ClearHistoryAction;
import app.ui.LabelText;
import kotlin.jvm.functions.Function0;
public class BrowserKt {
    public static Object run(Function0 action) {
        return action.invoke();
    }

    /** The app's history/bookmark row: title and URL (tapping them runs onClick), and a button that runs onRemove, named by it (清空历史 or 删除). */
    public static void historyRow(String title, String url, Function0 onClick, Function0 onRemove, Composer composer, int changed) {
        ColorScheme colors = (ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme);
        composer.startReplaceGroup(-1509414740);
        composer.startReusableNode();
        composer.apply(ClickableKt.clickable(Modifier.Companion, false, null, onClick, 7));
        BrowserComposables.text(title, null, colors.onSurface, 14, composer);
        BrowserComposables.text(url, null, colors.onSurfaceVariant, 11, composer);
        composer.end(true);
        ButtonKt.TextButton(onRemove, null, true, null, null, null, new LabelText(onRemove instanceof ClearHistoryAction ? "清空历史" : "删除", 1), composer, 0, 0);
        composer.end(false);
    }
}
