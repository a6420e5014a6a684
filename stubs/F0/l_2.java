/* Stand-in for Jetpack Compose: FontWeight (i, h, f: bold, semi-bold, medium). */
package F0;

public final class l_2 {
    public static final l_2 i = new l_2(700);
    public static final l_2 h = new l_2(600);
    public static final l_2 f = new l_2(500);

    public l_2(int weight) {
    }
}
