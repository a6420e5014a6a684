/* The app's buttons under the names SearchContent uses (see F1.ButtonKt). */
package app.widgets;

import app.runtime.UiComposer;

public final class AppButtons {
    public static void primaryButton(String text, Object onClick, Object modifier, UiComposer composer, int changed, int defaults) {
        F1.ButtonKt.primaryButton(text, onClick, modifier, composer, changed, defaults);
    }

    public static void secondaryButton(String text, Object onClick, Object modifier, UiComposer composer, int changed, int defaults) {
        F1.ButtonKt.secondaryButton(text, onClick, modifier, composer, changed, defaults);
    }
}
