package app.compose;

/** The app's shared small composables. */
public final class CommonComposables {
    /** A hairline across the width, in the theme's outline colour. */
    public static void divider(Object modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        D.k0_2.c(modifier, 0.5f, ((D.F_2) composer.consume(D.H_2.a)).B_3, composer, 0);
    }
}
