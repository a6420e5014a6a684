/* Stand-in for Jetpack Compose: Arrangement constants, under the names the code uses. */
package layout;

public final class Arrangements {
    public static final Spacing columnArrangement = (Spacing) androidx.compose.foundation.layout.Arrangement.Top;
    public static final Spacing rowArrangement = (Spacing) androidx.compose.foundation.layout.Arrangement.Start;
}
