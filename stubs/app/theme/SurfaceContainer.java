/* Stand-in for Jetpack Compose material3: Surface, under the name the code uses. */
package app.theme;

public final class SurfaceContainer {
    public static void Surface(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.container(modifier, content, null);
    }
}
