package app.compose;

/** The app's shared small composables. */
public final class CommonComposables {
    /** A hairline across the width, in the theme's outline colour. */
    public static void divider(Object modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        D.k0_2.c(modifier, 0.5f, ((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.ColorSchemeKt.LocalColorScheme)).outlineVariant, composer, 0);
    }
}
