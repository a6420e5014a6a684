/* Stand-in for Jetpack Compose: the theme wrapper (MaterialTheme): composes its content. */
package app.theme;

public final class ColorHolderKt {
    public static void AppTheme(Object content, app.runtime.UiComposer composer, int changed) {
        O.a_2.call(content, null, composer, 0);
    }
}
