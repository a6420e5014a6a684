/* Stand-in for Jetpack Compose: painterResource (nothing is drawn, so the painter is its drawable id). */
package androidx.compose.ui.res;

public final class PainterResources_androidKt {
    public static Object painterResource(int id, androidx.compose.runtime.Composer composer, int changed) {
        return id;
    }
}
