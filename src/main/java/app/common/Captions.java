/* The app's caption: a small line of secondary text. */
package app.common;

import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Composer;
import app.ui.ComposeTextLambda;
import app.widgets.ButtonKt;

/**
 * renderCaption wraps the label in a restart group; endRestartGroup returns null when nothing
 * inside can trigger recomposition, otherwise the scope gets a block built from changed and text.
 */
public final class Captions {
    public static void renderCaption(String text, Composer composer, int changed) {
        composer.startRestartGroup(-1412400035);
        ButtonKt.label(text, composer);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) scope.block = new ComposeTextLambda(changed, 1, text);
    }
}
