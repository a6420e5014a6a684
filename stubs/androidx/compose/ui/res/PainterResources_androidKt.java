/* Stand-in for Jetpack Compose: painterResource (nothing is drawn, so the painter is its drawable id). */
package androidx.compose.ui.res;


import androidx.compose.runtime.Composer;
public final class PainterResources_androidKt {
    public static Object painterResource(int id, Composer composer, int changed) {
        return id;
    }
}
