package app.bridge;

import app.keepalive.BrowserTab;
import app.keepalive.BrowserTabHost;
import app.keepalive.PageListener;

/** The page side of a browser tab's bridge: the page's answer to app:back. */
public final class BridgeHost implements PageListener {
    public BrowserTabHost host;
    public BrowserTab tab;

    /** When the page can't go back itself, the tab goes back or closes at once instead of after the timeout. */
    @Override
    public final void onBackResult(boolean canGoBack) {
        if (host == null || tab != host.getCurrentTab() || !host.mBackPending) return;
        host.mBackPending = false;
        host.handler.removeCallbacks(host.mBackTimeoutRunnable);
        if (!canGoBack) host.goBackOrClose();
    }
}
