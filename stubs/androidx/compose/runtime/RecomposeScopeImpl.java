/* Stand-in for Jetpack Compose: the recompose scope handed out by endRestartGroup. The stand-in recomposes the whole view on a state write, so the restart lambda is only kept. */
package androidx.compose.runtime;

public class RecomposeScopeImpl {
    public Object block;
}
