/*
 * Stand-in for Jetpack Compose material3: ColorScheme, the light default. a = primary,
 * h = secondaryContainer, n = background, p = surface, q = onSurface, r = surfaceVariant,
 * s = onSurfaceVariant, error,
 * A = outline, B_3 = outlineVariant.
 */
package D;

import static Z.L_2.d;

public final class F_2 {
    public final long a = d(0xFF6750A4L);
    public final long h = d(0xFFE8DEF8L);
    public final long n = d(0xFFFFFBFEL);
    public final long p = d(0xFFFFFBFEL);
    public final long q = d(0xFF1C1B1FL);
    public final long r = d(0xFFE7E0ECL);
    public final long s = d(0xFF49454FL);
    public final long error = d(0xFFB3261EL);
    public final long A = d(0xFF79747EL);
    public final long B_3 = d(0xFFCAC4D0L);
}
