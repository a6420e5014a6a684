/* Stand-in for Jetpack Compose: AndroidImageBitmap, the ImageBitmap over an android.graphics.Bitmap. */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;

public final class AndroidImageBitmap implements ImageBitmap {
    public AndroidImageBitmap(Bitmap bitmap) {
    }
}
