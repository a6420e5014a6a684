/* Stand-in for Jetpack Compose: TextStyle (kept, not applied). */
package A0;

public final class L_2 {
    public final long color;
    public final long fontSize;

    public L_2(long color, long fontSize, Object fontWeight, long letterSpacing, int textAlign, long lineHeight, int mask) {
        this.color = color;
        this.fontSize = fontSize;
    }
}
