/*
 * The app's theme: its theme function (content composed inside the app's theme) and the divider
 * colour. The theme function composes its content as it is.
 */
package app.ui.theme;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.ColorKt;
public final class ThemeKt {
    public static final long dividerColor = ColorKt.Color(0xFFCAC4D0L);

    public static void AppTheme(Object content, Composer composer, int changed) {
        ComposableLambdaImpl.call(content, null, composer, 0);
    }
}
