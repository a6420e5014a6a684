/* Stand-in for Jetpack Compose: ProvidableCompositionLocal (what staticCompositionLocalOf makes), with its default value. */
package androidx.compose.runtime;

public class ProvidableCompositionLocal extends CompositionLocal {
    public ProvidableCompositionLocal(Object value) {
        super(value);
    }
}
