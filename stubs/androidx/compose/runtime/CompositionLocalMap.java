/* Stand-in for Jetpack Compose: CompositionLocalMap. Empty is the one map here: getCurrentCompositionLocalMap returns it and composables hand it to Updater.set. */
package androidx.compose.runtime;

public interface CompositionLocalMap {
    /** The one map: nothing provides values here, so each local gives its default. */
    CompositionLocalMap Empty = new CompositionLocalMap() {
    };
}
