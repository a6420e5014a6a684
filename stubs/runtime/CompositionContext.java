/* Stand-in for Jetpack Compose: CompositionLocalMap (the one map value, only handed to Updater.set). */
package runtime;

public final class CompositionContext implements androidx.compose.runtime.CompositionLocalMap, G.m0_2 {
    public static final CompositionContext LOCALS = new CompositionContext();
}
