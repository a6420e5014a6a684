/* Stand-in for Jetpack Compose: Arrangement.Top, under the name the code uses. */
package layout;

public final class BoxAlignment {
    public static final Spacing columnArrangement = (Spacing) androidx.compose.foundation.layout.Arrangement.Top;
}
