/* Stand-in for Jetpack Compose material3: LocalColorScheme (its default is the light scheme). */
package D;

public final class H_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal a = new androidx.compose.runtime.ProvidableCompositionLocal(new F_2());
}
