/* The app's selectable chip: a label (RoomRowContent) that a click selects. */
package app.widgets;

import app.runtime.RestartScope;
import app.runtime.UiComposer;
import app.ui.ComposeActionButtonLambda;
import app.ui.RoomRowContent;

public final class SelectableItems {
    public static void renderOption(String label, boolean selected, h2.a_2 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(-1412400034);
        composer.toggle("radio", label, selected, (functions.ClickHandler) checked -> onClick.a(), true);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateScope = new ComposeActionButtonLambda(label, selected, onClick, changed, 0);
    }
}
