/* Stand-in for Jetpack Compose: TextStyle (not applied). */
package A0;

public final class L_2 {
    public L_2(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
    }
}
