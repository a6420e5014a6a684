/* Stand-in for Jetpack Compose: CompositionLocalMap (the one map value, only handed to Updater.set). */
package runtime;


import androidx.compose.runtime.CompositionLocalMap;
public final class CompositionContext implements androidx.compose.runtime.CompositionLocalMap, androidx.compose.runtime.CompositionLocalMap {
    public static final CompositionLocalMap LOCALS = new CompositionLocalMap();
}
