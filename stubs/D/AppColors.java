/* Stand-in for Jetpack Compose: the theme colours, under the name the code uses (light default). */
package D;

import static Z.L_2.d;

public final class AppColors {
    public final long accent = d(0xFF6750A4L);
    public final long muted = d(0xFF49454FL);
    public final long text = d(0xFF1C1B1FL);
}
