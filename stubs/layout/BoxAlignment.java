/* Stand-in for Jetpack Compose: Arrangement.Top, under the name the code uses. */
package layout;

public final class BoxAlignment {
    public static final androidx.compose.foundation.layout.Arrangement.SpacedAligned columnArrangement = (androidx.compose.foundation.layout.Arrangement.SpacedAligned) androidx.compose.foundation.layout.Arrangement.Top;
}
