/* Stand-in for Jetpack Compose: ProvidableCompositionLocal, under the name the code uses. */
package androidx.compose.runtime;


public class ProvidableCompositionLocal extends CompositionLocal {
    public ProvidableCompositionLocal(Object value) {
        super(value);
    }
}
