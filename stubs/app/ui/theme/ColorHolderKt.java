/* Stand-in for Jetpack Compose: the theme wrapper (MaterialTheme) and the divider colour, under the names the code uses. */
package app.ui.theme;

public final class ColorHolderKt {
    public static final long dividerColor = Z.L_2.d(0xFFCAC4D0L);

    public static void renderSurface(Object content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.internal.ComposableLambdaImpl.call(content, null, composer, 0);
    }
}
