/*
 * Wraps a Compose content lambda that draws one option row from stored arguments. The constructor
 * fixes the text, the enabled state, the click action and a flag. Each invoke then sends them to
 * one of two render functions, chosen by that flag. No state is shared between instances.
 */
package app.ui;

import app.keepalive.ConvPrefRow;
import app.screens.ScreenComposables;
import app.widgets.SelectableItems;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionButtonLambda implements Function2 {
    public final int flag;
    public final Object text;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * changed is not stored. For flag 0 the text must be a String, and for any other flag a
     * ConvPrefRow; otherwise the cast in invoke throws.
     */
    public ComposeActionButtonLambda(Object uiText, boolean isEnabled, Function0 action, int changed, int type) {
        flag = type;
        text = uiText;
        enabled = isEnabled;
        onClick = action;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument must be a Composer and changed must be an Integer, or the casts
        // throw; the unboxed changed value is discarded.
        Composer comp = (Composer) composer;
        ((Integer) changed).intValue();
        switch (flag) {
            case 0:
                // Both branches pass updateChangedFlags(1) rather than the caller's mask, so the
                // incoming changed bits never reach the render call.
                int optionFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SelectableItems.renderOption((String) text, enabled, onClick, comp, optionFlags);
                return kotlin.Unit.INSTANCE;
            default:
                int rowFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenComposables.renderConvRow((ConvPrefRow) text, enabled, onClick, comp, rowFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
