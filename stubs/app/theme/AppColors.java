/* Stand-in for Jetpack Compose: the theme colours, under the name the code uses (light default). */
package app.theme;

import static androidx.compose.ui.graphics.ColorKt.Color;

public final class AppColors {
    public final long onSurfaceVariant = Color(0xFF49454FL);
    public final long outline = Color(0xFF79747EL);
    public final long onSurface = Color(0xFF1C1B1FL);
    public final long outlineVariant = Color(0xFFCAC4D0L);
    public final long surface = Color(0xFFFFFBFEL);
    public final long background = Color(0xFFF4EFF4L);
}
