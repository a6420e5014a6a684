/* Stand-in for Jetpack Compose: an ImageBitmap over an android.graphics.Bitmap. */
package Z;

import android.graphics.Bitmap;

public final class h_2 implements androidx.compose.ui.graphics.ImageBitmap {
    public h_2(Bitmap bitmap) {
    }
}
