/* Stand-in for Jetpack Compose: MutableState, under the name the code uses. */
package runtime;

public interface MutableState extends ReadableState {
    void setValue(Object value);
}
