/* Stand-in for Jetpack Compose: State, under the name the code uses. */
package runtime;

public interface ReadableState {
    Object getValue();
}
