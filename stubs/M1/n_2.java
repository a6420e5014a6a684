/* Stand-in for Jetpack Compose material3: a divider (nothing to show). */
package M1;

public final class n_2 {
    public static void a(Object modifier, androidx.compose.runtime.Composer composer, int changed, int mask) {
    }
}
