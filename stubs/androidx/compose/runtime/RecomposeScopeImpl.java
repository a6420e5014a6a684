/*
 * Stand-in for Jetpack Compose: RecomposeScopeImpl, the recompose scope endRestartGroup hands out;
 * block is the restart lambda the code gives it (Compose's updateScope(block) sets it). The
 * stand-in recomposes the whole view on a state write, so block is only kept.
 */
package androidx.compose.runtime;

public class RecomposeScopeImpl {
    public Object block;
}
