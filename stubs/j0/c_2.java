/* Stand-in for Jetpack Compose Image (f, g). */
package j0;

public final class c_2 {
    /** Image(bitmap) */
    public static void g(androidx.compose.ui.graphics.ImageBitmap bitmap, Object modifier, Object contentScale, androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.leaf(modifier, null, false);
    }

    /** Image(painter); a clickable image is labelled by its description */
    public static void f(Object painter, Object modifier, String contentDescription, Object contentScale, float alpha,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.leaf(modifier, contentDescription, false);
    }
}
