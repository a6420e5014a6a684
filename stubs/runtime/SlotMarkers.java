/* Stand-in for Jetpack Compose: Composer.Empty, under the name the code uses. */
package runtime;

public final class SlotMarkers {
    public static final EmptyMarker EMPTY = androidx.compose.runtime.Composer.Companion.Empty;
}
