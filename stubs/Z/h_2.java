/* Stand-in for Jetpack Compose: an ImageBitmap over an android.graphics.Bitmap. */
package Z;

import android.graphics.Bitmap;

public final class h_2 {
    public h_2(Bitmap bitmap) {
    }
}
