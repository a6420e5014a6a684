/* Stand-in for Jetpack Compose: CompositionLocalMap, under the name the code uses. */
package androidx.compose.runtime;

public interface CompositionLocalMap {
    /** The one map: nothing provides values here, so each local gives its default. */
    CompositionLocalMap Empty = new CompositionLocalMap() {
    };
}
