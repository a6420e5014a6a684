/* Stand-in for Jetpack Compose: the theme colours, under the name the code uses (light default). */
package app.theme;

import static androidx.compose.ui.graphics.ColorKt.Color;

public final class AppColors {
    public final long iconTint = Color(0xFF49454FL);
    public final long secondaryIconTint = Color(0xFF79747EL);
    public final long textColor = Color(0xFF1C1B1FL);
    public final long outlineColor = Color(0xFFCAC4D0L);
    public final long surfaceColor = Color(0xFFFFFBFEL);
    public final long backgroundColor = Color(0xFFF4EFF4L);
}
