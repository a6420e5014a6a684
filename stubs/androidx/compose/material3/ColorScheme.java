/* Stand-in for Jetpack Compose material3: ColorScheme, the light default (the properties the code reads). */
package androidx.compose.material3;

import static androidx.compose.ui.graphics.ColorKt.Color;

/**
 * Fixed colours; Compose's ColorScheme instead takes each colour as a constructor parameter.
 */
public final class ColorScheme {
    public final long primary = Color(0xFF6750A4L);
    public final long secondaryContainer = Color(0xFFE8DEF8L);
    public final long background = Color(0xFFFFFBFEL);
    public final long surface = Color(0xFFFFFBFEL);
    public final long onSurface = Color(0xFF1C1B1FL);
    public final long surfaceVariant = Color(0xFFE7E0ECL);
    public final long onSurfaceVariant = Color(0xFF49454FL);
    public final long error = Color(0xFFB3261EL);
    public final long outline = Color(0xFF79747EL);
    public final long outlineVariant = Color(0xFFCAC4D0L);
}
