/* Stand-in for Jetpack Compose material3: ColorSchemeKt.LocalColorScheme (its default is the light scheme; nothing provides another). */
package androidx.compose.material3;


import androidx.compose.runtime.ProvidableCompositionLocal;
public final class ColorSchemeKt {
    public static final ProvidableCompositionLocal LocalColorScheme = new ProvidableCompositionLocal(new ColorScheme());
}
