/* Jetpack Compose's stringResource and sp unit stand in here, next to the app's browser composables. */
package app.compose;

public final class BrowserComposables {
    public static String stringResource(int id, app.runtime.UiComposer composer) {
        return composer.string(id);
    }

    public static long sp(int value) {
        return res.ComposeResources.sp(value);
    }

    public static long intToPacked(int value) {
        return res.ComposeResources.sp(value);
    }

    /** Icon: draws nothing here; its description, when given, is what it shows (and labels a clickable around it). */
    public static void Icon(int res, Object modifier, long tint, float size, String description,
            app.runtime.UiComposer composer, int changed, int defaults) {
        composer.leaf(modifier, description, description != null);
    }
}
