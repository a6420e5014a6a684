/* Stand-in for Jetpack Compose material3: Surface (a layout node around its content). */
package D;

public final class f2 {
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.container(modifier, content, null);
    }
}
