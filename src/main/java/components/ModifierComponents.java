package components;

import app.ui.ContentLambda;

/** The app's empty block: a box of the given modifier with nothing in it. */
public final class ModifierComponents {
    public static void render(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-1969253734);
        composer.leaf(modifier, null, false);
        composer.endRestartGroup().block = new ContentLambda(changed, 1, modifier);
    }
}
