/* Stand-in for Jetpack Compose: State (its value). */
package androidx.compose.runtime;

public interface State {
    Object getValue();
}
