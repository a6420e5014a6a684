/* The app's screen rows: a conversation to choose, a labelled value, a titled list. */
package app.screens;

import app.keepalive.ConvPrefRow;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Composer;
import app.ui.ComposeActionButtonLambda;
import app.ui.ComposeActionLambda;
import app.ui.ComposeFunctionLambda;
import app.ui.RoomRowContent;

import java.util.ArrayList;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.ui.theme.ThemeColors;
import app.widgets.ButtonKt;
import kotlin.jvm.functions.Function0;

/**
 * Each renderer opens a restart group with its own key. On leaving the group, it stores a lambda
 * holding its arguments as the scope's block, so Compose can rerun just that renderer when its
 * state changes.
 */
public final class ScreenComposables {
    /** A conversation row (RoomRowContent) that chooses it; a check mark when selected. */
    public static void renderConvRow(ConvPrefRow row, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1412400031);
        composer.control("click", onClick, true);
        // The selection, the accent colour and the row data all go to RoomRowContent, which draws
        // the row itself.
        ComposableLambdaImpl.call(new RoomRowContent(selected, ThemeColors.accent, row, 2), null, composer, 0);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) scope.block = new ComposeActionButtonLambda(row, selected, onClick, changed, 1);
    }

    public static void renderLabeledText(String label, String value, Composer composer, int changed, int tag) {
        composer.startRestartGroup(-1412400032);
        ButtonKt.labeledValue(label, value, null, composer, changed);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        // tag is not drawn; it only travels into the restart lambda with the other arguments.
        if (scope != null) scope.block = new ComposeActionLambda(changed, tag, label, value);
    }

    /** A title, its description, then one line an item, the selected one marked. */
    public static void renderListSection(String name, String description, ArrayList items, String selected, Composer composer, int changed) {
        composer.startRestartGroup(-1412400033);
        ButtonKt.sectionHeader(name, description, composer, 0, 0);
        // Items are compared to selected by their String.valueOf text. So a null selected marks
        // nothing, and a null item shows as null.
        for (Object item : items) ButtonKt.label(String.valueOf(item) + (String.valueOf(item).equals(selected) ? " ✓" : ""), composer);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) scope.block = new ComposeFunctionLambda(name, description, items, selected, changed, 2);
    }
}
