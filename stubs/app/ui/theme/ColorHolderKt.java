/* Stand-in for Jetpack Compose: the theme wrapper (MaterialTheme) and the divider colour, under the names the code uses. */
package app.ui.theme;

public final class ColorHolderKt {
    public static final long dividerColor = Z.L_2.d(0xFFCAC4D0L);

    public static void renderSurface(Object content, app.runtime.UiComposer composer, int changed) {
        O.a_2.call(content, null, composer, 0);
    }
}
