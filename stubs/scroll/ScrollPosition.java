/* Stand-in for Jetpack Compose: ScrollState (nothing scrolls here). */
package scroll;

public final class ScrollPosition {
}
