package app.compose;


import androidx.compose.material3.DividerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
/** The app's shared small composables. */
public final class CommonComposables {
    /** A hairline across the width, in the theme's outline colour. */
    public static void divider(Object modifier, Composer composer, int changed, int defaults) {
        DividerKt.HorizontalDivider(modifier, 0.5f, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).outlineVariant, composer, 0);
    }
}
