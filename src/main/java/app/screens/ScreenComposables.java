/* The app's screen rows: a conversation to choose, a labelled value, a titled list. */
package app.screens;

import app.keepalive.ConvPrefRow;
import app.runtime.RestartScope;
import app.runtime.UiComposer;
import app.ui.ComposeActionButtonLambda;
import app.ui.ComposeActionLambda;
import app.ui.ComposeFunctionLambda;
import app.ui.RoomRowContent;

import java.util.ArrayList;

public final class ScreenComposables {
    /** A conversation row (RoomRowContent) that chooses it; a check mark when selected. */
    public static void renderConvRow(ConvPrefRow row, boolean selected, kotlin.jvm.functions.Function0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(-1412400031);
        composer.control("click", onClick, true);
        O.a_2.call(new RoomRowContent(selected, app.ui.theme.ThemeColors.accent, row, 2), null, composer, 0);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateScope = new ComposeActionButtonLambda(row, selected, onClick, changed, 1);
    }

    public static void renderLabeledText(String label, String value, UiComposer composer, int changed, int tag) {
        composer.startRestartGroup(-1412400032);
        F1.ButtonKt.labeledValue(label, value, null, composer, changed);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateScope = new ComposeActionLambda(changed, tag, label, value);
    }

    /** A title, its description, then one line an item, the selected one marked. */
    public static void renderListSection(String name, String description, ArrayList items, String selected, UiComposer composer, int changed) {
        composer.startRestartGroup(-1412400033);
        F1.ButtonKt.sectionHeader(name, description, composer, 0, 0);
        for (Object item : items) F1.ButtonKt.label(String.valueOf(item) + (String.valueOf(item).equals(selected) ? " ✓" : ""), composer);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) scope.updateScope = new ComposeFunctionLambda(name, description, items, selected, changed, 2);
    }
}
