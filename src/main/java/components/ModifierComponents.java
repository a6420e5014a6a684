package components;

import app.ui.ContentLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The app's empty block: a box of the given modifier with nothing in it. */
public final class ModifierComponents {
    public static void render(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1969253734);
        composer.leaf(modifier, null, false);
        composer.endRestartGroup().block = new ContentLambda(changed, 1, modifier);
    }
}
