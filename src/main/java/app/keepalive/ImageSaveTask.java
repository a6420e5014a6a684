package app.keepalive;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** saveImage on the bridge's thread: kind 0 decodes a data: URL, kind 1 downloads an http(s) image; then saves it to the gallery. */
public final class ImageSaveTask implements Runnable {
    public final JsBridge bridge;
    public final String image, name;
    public final int kind;

    public ImageSaveTask(JsBridge bridge, String image, String name, int kind) {
        this.bridge = bridge;
        this.image = image;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            byte[] data;
            String mime = null;
            if (kind == 0) {
                // The 8 skips the ";base64," marker, so "data:image/png;base64,AAA" decodes "AAA".
                // Without the marker, indexOf gives -1 and decoding starts at index 7.
                data = Base64.decode(image.substring(image.indexOf(";base64,") + 8), Base64.DEFAULT);
            } else {
                HttpURLConnection c = (HttpURLConnection) new URL(image).openConnection();
                c.setConnectTimeout(15000);
                c.setReadTimeout(30000);
                // Only 2xx passes: for example, 404 / 100 = 4 throws, and the catch below turns it
                // into a toast.
                if (c.getResponseCode() / 100 != 2) throw new IllegalStateException("HTTP " + c.getResponseCode());
                String type = c.getContentType();
                // "image/jpeg; charset=x" becomes "image/jpeg". Any non-image type leaves mime
                // null, so the bytes are sniffed later.
                if (type != null && type.startsWith("image/")) mime = type.split(";")[0].trim();
                InputStream in = c.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                in.close();
                c.disconnect();
                data = out.toByteArray();
            }
            if (data.length == 0) throw new IllegalStateException("empty");
            bridge.saveToGallery(name, mime != null ? mime : JsBridge.imageMime(data), data);
        } catch (Throwable t) {
            // Only the exception's simple class name is shown, for example IllegalStateException
            // for a bad status or empty data.
            bridge.postToast("保存失败：" + t.getClass().getSimpleName());
        }
    }
}
