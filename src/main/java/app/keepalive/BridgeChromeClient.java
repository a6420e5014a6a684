/*
 * Drives the browser tabs from WebView callbacks. Progress updates the host's bar only for the
 * WebView held in the static sCurrentWebView. Titles go to the tab findTab matches and trigger a
 * counter refresh. JavaScript alert and confirm are passed to showJsDialog with the page's host
 * name.
 */
package app.keepalive;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.CounterStates;

/** Chrome client of a browser tab: the progress bar, the tab title and the page's alert/confirm dialogs. */
public final class BridgeChromeClient extends WebChromeClient {
    public final int kind;
    public final BrowserTabHost host;

    public BridgeChromeClient(int kind, BrowserTabHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Background tabs keep loading, but their progress is ignored so the bar reflects only the
        // visible page.
        if (view != BrowserTabHost.sCurrentWebView) return;
        host.progressBar.setProgress(newProgress);
        host.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        BrowserTab tab = BrowserTabHost.findTab(host, view);
        // A view matching no tab drops its title.
        if (tab != null) {
            tab.title = title;
            CounterStates.onRefresh();
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        BrowserTabHost.showJsDialog(host, hostOf(url), message, result, false);
        // Returning true tells WebView not to show its own dialog, leaving result to showJsDialog.
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        BrowserTabHost.showJsDialog(host, hostOf(url), message, result, true);
        return true;
    }

    public static String hostOf(String url) {
        // A null URL, or one without a host such as "about:blank", yields "".
        String h = url == null ? null : Uri.parse(url).getHost();
        return h == null ? "" : h;
    }
}
