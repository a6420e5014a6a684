/*
 * Serves as one WebViewClient for several hosts. The kind picks how owner is cast, so owner must
 * be of the type that matches its kind, or a ClassCastException follows. Page start, finish and
 * main-frame errors are forwarded to that owner, and http(s) and custom-scheme navigations go
 * through route.
 */
package app.keepalive;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.cg8.ChatCardActivity;
import com.example.cg8.MainActivity;
import com.example.cg8.MiniPageActivity;
import com.example.cg8.PushSheetActivity;

/**
 * The web view client of the app's own pages, by kind: 0 chat card (tells its load guard),
 * 1 teahouse tab, 2 floating card (tells its window), 5 mini page (title from the page), 6 push sheet. Every page gets
 * window.cg8Device; main-site links stay in the page, other links go where the bridge's
 * openUrl sends them (or to the main screen's browser tab when the bridge prefers it).
 */
public final class SwitchWebViewClient extends WebViewClient {
    public final int kind;
    public final Object owner;

    public SwitchWebViewClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final ContextWrapper context() {
        // Kind 1 uses the controller's activity and kind 2 the floating window's service. Every
        // other kind expects owner itself to be a ContextWrapper.
        return kind == 1 ? ((TeahouseController) owner).activity : kind == 2 ? ((FloatingWindow) owner).service : (ContextWrapper) owner;
    }

    public final JsBridge bridge() {
        // Kinds 0, 1, 2 and 5 are named; any other kind, 6 included, is treated as a push sheet.
        switch (kind) {
            case 0: return ((ChatCardActivity) owner).bridge;
            case 1: return ((TeahouseController) owner).bridge;
            case 2: return ((FloatingWindow) owner).bridge;
            case 5: return ((MiniPageActivity) owner).bridge;
            default: return ((PushSheetActivity) owner).bridge;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The device script is injected both when a page starts and when it finishes.
        MainSiteMatcher.injectDeviceScript(view, context());
        // For the teahouse this clears pageReady, so conversations open by direct link until the
        // new page sends web_ready.
        if (kind == 1) ((TeahouseController) owner).onPageStarted();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        MainSiteMatcher.injectDeviceScript(view, context());
        // A chat card with no load guard matches none of these branches and is left alone.
        if (kind == 0 && ((ChatCardActivity) owner).webGuard != null) ((ChatCardActivity) owner).webGuard.onPageFinished();
        else if (kind == 2) ((FloatingWindow) owner).onPageFinished();
        else if (kind == 5) MiniPageActivity.updateTitle((MiniPageActivity) owner, view);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of images, scripts and frames are ignored. Mini pages and push sheets get no
        // error handling.
        if (!request.isForMainFrame()) return;
        if (kind == 0 && ((ChatCardActivity) owner).webGuard != null) ((ChatCardActivity) owner).webGuard.onMainFrameError();
        else if (kind == 1) ((TeahouseController) owner).showError();
        else if (kind == 2) ((FloatingWindow) owner).onLoadError();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Frame navigations return false and load in place. A request with no URL is routed as "".
        return request.isForMainFrame() && route(request.getUrl() == null ? "" : request.getUrl().toString());
    }

    public final boolean route(String url) {
        JsBridge bridge = bridge();
        // While the link menu is active, every main-frame navigation is swallowed.
        if (bridge != null && bridge.isLinkMenuActive()) return true;
        Uri uri = JsBridge.parseUri(url);
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // Returning false lets the WebView load main-site pages itself, and does the same for
            // any link when there is no bridge.
            if (MainSiteMatcher.isMainSiteHost(url) || bridge == null) return false;
            // The link opens in the main screen's browser tab, tagged with the bridge's origin.
            if (bridge.preferMain) MainActivity.openTabInMain(context(), url, bridge.origin);
            else bridge.openUrl(url);
            return true;
        }
        try {
            if ("cg8".equals(scheme) && "open".equals(uri.getHost()) && bridge != null) bridge.openUrl(uri.getQueryParameter("url"));
            else context().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable ignored) {
        }
        // Non-http links are always claimed, so the WebView never tries to load them itself.
        return true;
    }
}
