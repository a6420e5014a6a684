/* Stand-in for Jetpack Compose material3: a divider (nothing to show). */
package M1;

public final class n_2 {
    public static void a(Object modifier, app.runtime.UiComposer composer, int changed, int mask) {
    }
}
