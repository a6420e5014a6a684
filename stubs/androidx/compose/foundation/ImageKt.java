/* Stand-in for Jetpack Compose: Image, of an ImageBitmap or of a painter (nothing is drawn). */
package androidx.compose.foundation;

public final class ImageKt {
    /** Image(bitmap) */
    public static void Image(androidx.compose.ui.graphics.ImageBitmap bitmap, Object modifier, Object contentScale, androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.leaf(modifier, null, false);
    }

    /** Image(painter); a clickable image is labelled by its description */
    public static void Image(Object painter, Object modifier, String contentDescription, Object contentScale, float alpha,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.leaf(modifier, contentDescription, false);
    }
}
