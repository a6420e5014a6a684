/* The app's row and button composables under the names PageContent and StyleSettingsContent use (see F1.ButtonKt). */
package widgets;

import app.runtime.UiComposer;
import app.ui.MenuEntry;

import com.example.cg8.MainActivity;

public final class ButtonKt {
    public static void sectionHeader(String title, String subtitle, UiComposer composer, int changed, int defaults) {
        F1.ButtonKt.sectionHeader(title, subtitle, composer, changed, defaults);
    }

    public static void primaryButton(String text, Object onClick, Object modifier, UiComposer composer, int changed, int defaults) {
        F1.ButtonKt.primaryButton(text, onClick, modifier, composer, changed, defaults);
    }

    public static void secondaryButton(String text, Object onClick, Object modifier, UiComposer composer, int changed, int defaults) {
        F1.ButtonKt.secondaryButton(text, onClick, modifier, composer, changed, defaults);
    }

    public static void infoLine(String text, Object modifier, UiComposer composer, int changed) {
        F1.ButtonKt.infoLine(text, modifier, composer, changed);
    }

    public static void option(String title, String summary, boolean selected, Object onClick, UiComposer composer, int changed, int defaults) {
        F1.ButtonKt.option(title, summary, selected, onClick, composer, changed, defaults);
    }

    /** A sub-page of the "me" tab: its badge, title and subtitle; a click opens the page. */
    public static void entryRow(MainActivity activity, MenuEntry item, UiComposer composer, int changed) {
        F1.ButtonKt.badgeRow(item.badge, item.badgeBg, item.badgeFg, composer.string(item.title), composer.string(item.sub),
                (functions.Action) () -> {
                    activity.openPage(item.page);
                    return V1.n_2.a;
                }, composer, changed);
    }
}
