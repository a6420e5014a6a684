/* Stand-in for Jetpack Compose: CompositionLocal, under the name the code uses. */
package app.runtime;

public class LocalKey extends G.Q0_2 {
    public LocalKey(Object value) {
        super(value);
    }
}
