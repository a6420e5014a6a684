/* The app's caption: a small line of secondary text. */
package app.common;

import app.runtime.RestartScope;
import app.runtime.UiComposer;
import app.ui.ComposeTextLambda;

public final class AppActions {
    public static void renderCaption(String text, UiComposer composer, int changed) {
        composer.startRestartGroup(-1412400035);
        F1.ButtonKt.label(text, composer);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateScope = new ComposeTextLambda(changed, 1, text);
    }
}
