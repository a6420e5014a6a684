/* Stand-in for Jetpack Compose: RoundedCornerShape (a) and CircleShape (field a). */
package w;

public final class e_2 {
    public static final d_2 a = new d_2(50);

    public static d_2 a(float radius) {
        return new d_2(radius);
    }
}
