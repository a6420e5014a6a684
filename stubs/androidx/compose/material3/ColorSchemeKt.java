/* Stand-in for Jetpack Compose material3: LocalColorScheme (its default is the light scheme). */
package androidx.compose.material3;

public final class ColorSchemeKt {
    public static final androidx.compose.runtime.ProvidableCompositionLocal LocalColorScheme = new androidx.compose.runtime.ProvidableCompositionLocal(new ColorScheme());
}
