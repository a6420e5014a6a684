/* Stand-in for Jetpack Compose: CompositionLocal, under the name the code uses. */
package runtime;

public class CompositionLocal extends androidx.compose.runtime.CompositionLocal {
    public CompositionLocal(Object value) {
        super(value);
    }
}
