/* Stand-in for Jetpack Compose: CompositionLocalMap, under the name the code uses. */
package androidx.compose.runtime;

public interface CompositionLocalMap {
}
