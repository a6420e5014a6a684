/* Stand-in for Jetpack Compose: Image, of an ImageBitmap or of a painter (nothing is drawn). */
package androidx.compose.foundation;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ImageBitmap;
public final class ImageKt {
    /** Image(bitmap) */
    public static void Image(ImageBitmap bitmap, Object modifier, Object contentScale, Composer composer, int changed, int mask) {
        composer.leaf(modifier, null, false);
    }

    /** Image(painter); a clickable image is labelled by its description */
    public static void Image(Object painter, Object modifier, String contentDescription, Object contentScale, float alpha,
            Composer composer, int changed, int mask) {
        composer.leaf(modifier, contentDescription, false);
    }
}
