package app.keepalive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Loads a conversation avatar from its URL; callers run it off the main thread. */
public abstract class AvatarLoader {
    /** Avatars loaded so far, so a URL is fetched once. */
    public static final BitmapLruCache AVATAR_CACHE = new BitmapLruCache(4 * 1024 * 1024);

    /** The decoded image, or null for an empty URL or any failure. */
    public static Bitmap loadAvatar(Context ctx, String url) {
        if (url == null || url.isEmpty()) return null;
        Bitmap cached = AVATAR_CACHE.get(url);
        if (cached != null) return cached;
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(8000);
            if (c.getResponseCode() != 200) return null;
            InputStream in = c.getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) AVATAR_CACHE.put(url, bitmap);
                return bitmap;
            } finally { in.close(); }
        } catch (Throwable t) {
            Log.w("KeepAlive", "avatar load failed: " + t);
            return null;
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
