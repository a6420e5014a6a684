/* The app's icon composable: nothing is drawn; a clickable icon is a control labelled with its description. */
package app.ui.components;

import app.runtime.UiComposer;

public final class CardKt {
    public static void icon(int res, Object modifier, long tint, float size, String description, UiComposer composer, int changed,
            int defaults) {
        composer.leaf(modifier, description == null ? "" : description, false);
    }

    public static void renderIcon(int res, Object modifier, long tint, float size, String description, UiComposer composer, int changed,
            int defaults) {
        icon(res, modifier, tint, size, description, composer, changed, defaults);
    }
}
