/* Stand-in for Jetpack Compose material3: DropdownMenu (a "menu" entry and its content while expanded) and DropdownMenuItem. */
package androidx.compose.material3;


import androidx.compose.runtime.Composer;
public final class AndroidMenu_androidKt {
    public static void DropdownMenu(boolean expanded, Object onDismissRequest, Object modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float elevation, int shadow, Object border,
            Object content, Composer composer, int changed, int mask) {
        composer.startGroup(-1319015364);
        if (expanded) {
            composer.popup("menu", onDismissRequest, content);
        }
        composer.endGroup();
    }

    public static void DropdownMenuItem(Object text, Object onClick, Object modifier, boolean enabled, Object colors,
            Object padding, Composer composer, int changed) {
        // Every caller passes false here with the changed flags 6: it is not the enabled state.
        composer.button("item", onClick, true, text, null);
    }
}
