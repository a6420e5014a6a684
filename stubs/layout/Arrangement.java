/* Stand-in for Jetpack Compose: Arrangement, under the name the code uses. */
package layout;

public final class Arrangement {
    public static final Spacing Top = (Spacing) androidx.compose.foundation.layout.Arrangement.Top;
}
