package app.keepalive;

import android.webkit.DownloadListener;

/** A download in a browser tab is handed to another app. */
public final class DownloadHandler implements DownloadListener {
    public final BrowserTabHost host;

    public DownloadHandler(BrowserTabHost host) {
        this.host = host;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        BrowserTabHost.openExternal(host, url);
    }
}
