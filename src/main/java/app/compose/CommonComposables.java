package app.compose;


import androidx.compose.material3.DividerKt;
/** The app's shared small composables. */
public final class CommonComposables {
    /** A hairline across the width, in the theme's outline colour. */
    public static void divider(Object modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DividerKt.HorizontalDivider(modifier, 0.5f, ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).outlineVariant, composer, 0);
    }
}
