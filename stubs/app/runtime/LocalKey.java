/* Stand-in for Jetpack Compose: CompositionLocal, under the name the code uses. */
package app.runtime;

public class LocalKey extends androidx.compose.runtime.CompositionLocal {
    public LocalKey(Object value) {
        super(value);
    }
}
