/* Stand-in for Jetpack Compose: the theme colours, under the name the code uses (light default). */
package material;

import static androidx.compose.ui.graphics.ColorKt.Color;

public final class AppColors {
    public final long primaryText = Color(0xFF1C1B1FL);
    public final long textPrimary = primaryText;
    public final long onSurface = primaryText;
    public final long secondaryText = Color(0xFF49454FL);
    public final long textSecondary = secondaryText;
    public final long onSurfaceVariant = secondaryText;
    public final long error = Color(0xFFB3261EL);
    public final long track = Color(0xFFE7E0ECL);
    public final long accent = Color(0xFF6750A4L);
}
