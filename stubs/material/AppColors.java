/* Stand-in for Jetpack Compose: the theme colours, under the name the code uses (light default). */
package material;

import static androidx.compose.ui.graphics.ColorKt.Color;

public final class AppColors {
    public final long onSurface = Color(0xFF1C1B1FL);
    public final long onSurface = onSurface;
    public final long onSurface = onSurface;
    public final long onSurfaceVariant = Color(0xFF49454FL);
    public final long onSurfaceVariant = onSurfaceVariant;
    public final long onSurfaceVariant = onSurfaceVariant;
    public final long error = Color(0xFFB3261EL);
    public final long surfaceVariant = Color(0xFFE7E0ECL);
    public final long primary = Color(0xFF6750A4L);
}
