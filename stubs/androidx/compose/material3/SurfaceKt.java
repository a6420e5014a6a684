/* Stand-in for Jetpack Compose material3: Surface (a layout node around its content). */
package androidx.compose.material3;


import androidx.compose.runtime.Composer;
public final class SurfaceKt {
    public static void Surface(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Composer composer, int changed, int mask) {
        composer.container(modifier, content, null);
    }
}
