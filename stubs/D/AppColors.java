/* Stand-in for Jetpack Compose: the theme colours, under the name the code uses (light default). */
package D;

import static androidx.compose.ui.graphics.ColorKt.Color;

public final class AppColors {
    public final long primary = Color(0xFF6750A4L);
    public final long onSurfaceVariant = Color(0xFF49454FL);
    public final long onSurface = Color(0xFF1C1B1FL);
}
