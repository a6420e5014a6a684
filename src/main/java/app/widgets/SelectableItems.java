/* The app's selectable chip: a label that a click selects. */
package app.widgets;

import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Composer;
import app.ui.ComposeActionButtonLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectableItems {
    /**
     * Records the label as a radio toggle whose change handler ignores the new checked value and
     * simply runs onClick.
     */
    public static void renderOption(String label, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1412400034);
        composer.toggle("radio", label, selected, (Function1) checked -> onClick.invoke(), true);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        // A null scope means Compose registered no restart for this group; otherwise the block
        // becomes a ComposeActionButtonLambda built from the same label, selection, click action
        // and changed mask, so the chip is redrawn on invalidation.
        if (scope != null) scope.block = new ComposeActionButtonLambda(label, selected, onClick, changed, 0);
    }
}
