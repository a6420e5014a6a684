/* Stand-in for Jetpack Compose: ProvidableCompositionLocal, under the name the code uses. */
package runtime;

public class ProvidableLocal extends CompositionLocal {
    public ProvidableLocal(Object value) {
        super(value);
    }
}
