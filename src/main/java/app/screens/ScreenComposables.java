/* The app's screen rows: a conversation to choose (a clickable row with its RoomRowContent). */
package app.screens;

import app.keepalive.ConvPrefRow;
import app.runtime.UiComposer;
import app.ui.RoomRowContent;

public final class ScreenComposables {
    public static void renderConvRow(ConvPrefRow row, boolean selected, Object onClick, UiComposer composer, int changed) {
        composer.startGroup(-1412400031);
        composer.control("click", onClick, true);
        O.a_2.call(new RoomRowContent(selected, app.ui.theme.ThemeColors.accent, row, 2), null, composer, 0);
        composer.endGroup();
    }
}
