/* Stand-in for Jetpack Compose: Arrangement constants, under the names the code uses. */
package app.layout;

public final class Arrangements {
    public static final layout.Spacing rowDefault = (layout.Spacing) androidx.compose.foundation.layout.Arrangement.Start;
    public static final layout.Spacing columnDefault = (layout.Spacing) androidx.compose.foundation.layout.Arrangement.Top;
}
