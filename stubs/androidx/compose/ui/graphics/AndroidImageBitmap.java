/* Stand-in for Jetpack Compose: an ImageBitmap over an android.graphics.Bitmap. */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;

public final class AndroidImageBitmap implements androidx.compose.ui.graphics.ImageBitmap {
    public AndroidImageBitmap(Bitmap bitmap) {
    }
}
