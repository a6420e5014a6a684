package app.keepalive;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Loaded avatars by URL, bounded by their size in bytes. */
public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
