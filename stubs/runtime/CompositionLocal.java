/* Stand-in for Jetpack Compose: CompositionLocal, under the name the code uses. */
package runtime;

public class CompositionLocal extends G.Q0_2 {
    public CompositionLocal(Object value) {
        super(value);
    }
}
