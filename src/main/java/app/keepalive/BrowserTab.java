package app.keepalive;

import android.os.Bundle;
import android.webkit.WebView;

/** One browser tab: its page (a live WebView, or the state saved when it was suspended) and where it came from. */
public final class BrowserTab {
    public WebView webView;
    /** null while the tab shows the new-tab page. */
    public String url;
    public String title;
    public Bundle savedState;
    public long lastUsed;
    /** "" for a tab of the browser's own, else "tea", "card" or "miniapp". */
    public String source = "";
    /** The error text shown instead of the page, or null. */
    public String message;
    public JsBridge bridge;

    /** A tab opened from another part of the app; closing it returns there. */
    public final boolean isExternal() {
        return !"".equals(source);
    }
}
