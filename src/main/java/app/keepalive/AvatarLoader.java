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
    /** The decoded image, or null for an empty URL or any failure. */
    public static Bitmap loadAvatar(Context ctx, String url) {
        if (url == null || url.isEmpty()) return null;
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(8000);
            if (c.getResponseCode() != 200) return null;
            InputStream in = c.getInputStream();
            try { return BitmapFactory.decodeStream(in); } finally { in.close(); }
        } catch (Throwable t) {
            Log.w("KeepAlive", "avatar load failed: " + t);
            return null;
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
