/*
 * Renders a GroupedItem as a single Material 3 Text whose whole area is clickable and runs
 * onClick. Its colour is read from the current theme's onSurface at composition time.
 */
package app.rows;

import app.keepalive.GroupedItem;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** The row of a grouped list: its title, marked when checked; tapping it runs onClick. */
public final class GroupedItemRows {
    public static void row(GroupedItem item, Function0 onClick, Composer composer, int changed) {
        // The mark is a space and ✓ after the title, e.g. 书签 becomes 书签 ✓. The text is set at 15
        // sp.
        TextKt.Text(item.checked ? item.title + " ✓" : item.title, ClickableKt.clickable(Modifier.Companion, false, null, onClick, 7),
                ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface, TextUnitKt.getSp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
    }
}
