package app.cg8.work;

import app.keepalive.BrowserTab;
import app.keepalive.BrowserTabHost;
import app.keepalive.ConvBridgeHost;
import app.keepalive.UpdateStatusListener;
import app.keepalive.PageListener;
import app.keepalive.LoginCallback;

import com.example.cg8.KeepAliveService;
import com.example.cg8.PushSheetActivity;
import com.example.cg8.R;

/** A Runnable whose work depends on kind; target must have the type that kind expects. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // The stored token is still valid: login counts as done.
                ((LoginCallback) target).onResult(true);
                break;
            case 6: {
                // The browser page did not finish in time: it stops, and the tab shows the timeout
                // text, which retries when tapped.
                BrowserTabHost host = (BrowserTabHost) target;
                host.loadTimeout = null;
                BrowserTab tab = host.getCurrentTab();
                if (tab != null && tab.webView != null) {
                    tab.webView.stopLoading();
                    tab.message = host.activity.getString(R.string.browser_load_timeout);
                    host.showTab(tab);
                }
                break;
            }
            case 7:
                ((PageListener) target).onWebReady();
                break;
            case 11: {
                // SHOW_WEB after the login check: the overlay is built on demand, then its card opens.
                KeepAliveService service = (KeepAliveService) target;
                if (service.overlayWindow == null) service.updateOverlay();
                if (service.overlayWindow != null) service.overlayWindow.showCard();
                break;
            }
            case 17:
                ((PushSheetActivity) target).finish();
                break;
            case 20:
                ((ConvBridgeHost) target).controller.onWebGone();
                break;
            case 22:
                // A failed update check: the listener, if any, gets no verdict.
                if (target != null) ((UpdateStatusListener) target).onEvent(null);
                break;
            default:
                break;
        }
    }
}
