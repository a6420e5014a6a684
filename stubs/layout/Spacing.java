/* Stand-in for Jetpack Compose: an Arrangement (Arrangement.spacedBy); every arrangement is one of these. */
package layout;

public final class Spacing implements r.d_2, r.b_2 {
    public Spacing(float space) {
    }
}
