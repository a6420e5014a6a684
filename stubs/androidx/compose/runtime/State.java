/* Stand-in for Jetpack Compose: State, under the name the code uses. */
package androidx.compose.runtime;

public interface State {
    Object getValue();
}
