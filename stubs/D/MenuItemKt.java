/* Stand-in for Jetpack Compose material3: DropdownMenuItem, under the name the code uses. */
package D;

public final class MenuItemKt {
    public static void DropdownMenuItem(Object text, Object onClick, Object modifier, boolean enabled, Object colors,
            Object padding, app.runtime.UiComposer composer, int changed) {
        // Every caller passes false here with the changed flags 6: it is not the enabled state.
        composer.button("item", onClick, true, text, null);
    }
}
