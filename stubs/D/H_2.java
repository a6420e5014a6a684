/* Stand-in for Jetpack Compose material3: LocalColorScheme (its default is the light scheme). */
package D;

public final class H_2 {
    public static final androidx.compose.runtime.CompositionLocal a = new androidx.compose.runtime.CompositionLocal(new F_2());
}
