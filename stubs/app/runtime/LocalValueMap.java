/* Stand-in for Jetpack Compose: CompositionLocalMap, under the name the code uses. */
package app.runtime;

public interface LocalValueMap {
}
