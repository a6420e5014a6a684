/* Stand-in for Jetpack Compose: the theme wrapper (MaterialTheme), under the name the code uses: composes its content. */
package N1;

public final class ColorHolderKt {
    public static void ColorHolder(Object content, app.runtime.UiComposer composer, int changed) {
        O.a_2.call(content, null, composer, 0);
    }
}
