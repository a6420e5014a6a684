/* Stand-in for Jetpack Compose material3: ColorSchemeKt.LocalColorScheme (its default is the light scheme; nothing provides another). */
package androidx.compose.material3;

public final class ColorSchemeKt {
    public static final androidx.compose.runtime.ProvidableCompositionLocal LocalColorScheme = new androidx.compose.runtime.ProvidableCompositionLocal(new ColorScheme());
}
