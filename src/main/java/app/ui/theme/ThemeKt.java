/*
 * The app's theme: its theme function (content composed inside the app's theme) and the divider
 * colour. The theme function composes its content as it is.
 */
package app.ui.theme;

public final class ThemeKt {
    public static final long dividerColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFCAC4D0L);

    public static void AppTheme(Object content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.internal.ComposableLambdaImpl.call(content, null, composer, 0);
    }
}
