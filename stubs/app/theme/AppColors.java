/* Stand-in for Jetpack Compose: the theme colours, under the name the code uses (light default). */
package app.theme;

import static Z.L_2.d;

public final class AppColors {
    public final long iconTint = d(0xFF49454FL);
    public final long secondaryIconTint = d(0xFF79747EL);
    public final long textColor = d(0xFF1C1B1FL);
    public final long outlineColor = d(0xFFCAC4D0L);
    public final long surfaceColor = d(0xFFFFFBFEL);
    public final long backgroundColor = d(0xFFF4EFF4L);
}
