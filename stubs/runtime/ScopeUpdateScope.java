/* Stand-in for Jetpack Compose: the recompose scope under another name (the restart block is only kept). */
package runtime;

public class ScopeUpdateScope extends androidx.compose.runtime.RecomposeScopeImpl {
    public Object block;
}
