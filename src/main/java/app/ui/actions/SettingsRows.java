/* The rows of the main settings card: section title, a row with a switch, a link row. */
package app.ui.actions;

import androidx.compose.runtime.Composer;

import app.widgets.ButtonKt;

public final class SettingsRows {
    public static void sectionTitle(String title, Composer composer, int changed) {
        ButtonKt.label(title, composer);
    }

    /** The row opens its panel ("title ›"); the switch (labelled title) turns the feature on or off. */
    public static void toggleRow(String title, boolean checked, Object onCheckedChange, Object onClick, Composer composer, int changed) {
        composer.startGroup(-1412400011);
        composer.control("click", onClick, true);
        ButtonKt.label(title + " ›", composer);
        composer.toggle("switch", title, checked, onCheckedChange, true);
        composer.endGroup();
    }

    public static void linkRow(String title, Object onClick, Composer composer, int changed) {
        composer.startGroup(-1412400012);
        composer.control("click", onClick, true);
        ButtonKt.label(title + " ›", composer);
        composer.endGroup();
    }
}
