/* Stand-in for Jetpack Compose: an ImageBitmap over an android.graphics.Bitmap. */
package Z;

import android.graphics.Bitmap;

public final class h_2 {
    public final Bitmap bitmap;

    public h_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
