package app.keepalive;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Drives the teahouse web tab of the main screen (tab 4, in the frame MainActivity gives): the
 * main site's app page with the JS bridge, deep links, opening a conversation through the page
 * (conv_open, with a direct link when the page does not answer), and a retry view when the page
 * fails to load.
 */
public final class TeahouseController implements LinkModeHost, PageListener {
    /** The teahouse page, for JsBridge.broadcastEvent. */
    public static WebView currentWebView;
    /** True while the teahouse tab is on screen (the push code stays quiet for it). */
    public static boolean foreground;
    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FrameLayout root;
    public final WebView webView;
    public final TextView errorView;
    public final JsBridge bridge;
    /** conv_open requests still waiting for the page's conv_opened, by key. */
    public final HashMap<String, String> pendingOpens = new HashMap<>();
    /** The page said web_ready: conversations open through it until it goes away or misses a reply. */
    public boolean pageReady;
    public boolean scheduled;
    public Runnable deferredTask;
    public int openSeq;

    public TeahouseController(Activity activity, FrameLayout root) {
        this.activity = activity;
        this.root = root;
        webView = new WebView(activity);
        WebSettings s = webView.getSettings();
        s.setUserAgentString(FloatingWindow.buildUserAgent(activity, 1));
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setMediaPlaybackRequiresUserGesture(true);
        bridge = new JsBridge(activity, null, this, this, new ConvBridgeHost(this));
        bridge.origin = SourceType.normalizeSource("tea");
        bridge.preferMain = !"browser".equals(getValue());
        webView.addJavascriptInterface(bridge, "cg8App");
        webView.addJavascriptInterface(bridge, "AppBridge");
        JsBridge.attachLongClickListener(bridge, webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new SwitchWebViewClient(1, this));
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        errorView = new TextView(activity);
        errorView.setText("页面加载失败\n点击重试");
        errorView.setTextSize(15);
        errorView.setTextColor(0xFF5A5A5A);
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new RetryClickListener(this, 0));
        root.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        currentWebView = webView;
        SessionPrefs.attachSession(activity, webView, MainSiteMatcher.buildMiniUrl(activity, null));
    }

    @Override public final String getValue() { return activity.getSharedPreferences("launcher", Activity.MODE_PRIVATE).getString("link_mode", "inline"); }

    @Override public final void setValue(String mode) {
        activity.getSharedPreferences("launcher", Activity.MODE_PRIVATE).edit().putString("link_mode", mode).apply();
        bridge.preferMain = !"browser".equals(mode);
    }

    /** Loads a teahouse URL unless the page is in a conversation (LinkOpener kind 0). */
    public final void open(String url) {
        if (url != null && !url.isEmpty()) handler.post(new LinkOpener(this, url, 0));
    }

    /** cg8://chat/<type>/<id>[?msg=], cg8://open?url=, or a main-site URL; a conversation opens through openChat. */
    public final void openDeeplink(String url) {
        if (url == null || url.trim().isEmpty()) return;
        Uri u = Uri.parse(url.trim());
        if ("cg8".equals(u.getScheme()) && "open".equals(u.getHost())) {
            openDeeplink(u.getQueryParameter("url"));
            return;
        }
        String type = null, id = null, msg = u.getQueryParameter("msg");
        List<String> seg = u.getPathSegments();
        if ("cg8".equals(u.getScheme())) {
            if ("chat".equals(u.getHost()) && seg.size() >= 2) { type = seg.get(0); id = seg.get(1); }
        } else if (seg.size() >= 3 && "im".equals(seg.get(0))) {
            type = seg.get(1);
            id = seg.get(2);
        } else {
            for (String t : new String[]{"room", "group", "channel"}) if (u.getQueryParameter(t) != null) { type = t; id = u.getQueryParameter(t); }
        }
        try {
            if (type != null && type.matches("room|group|channel")) {
                openChat(type, Long.parseLong(id), msg == null || msg.isEmpty() ? 0L : Long.parseLong(msg));
                return;
            }
        } catch (Throwable ignored) {
        }
        if (MainSiteMatcher.isMainSiteHost(url)) webView.loadUrl(MainSiteMatcher.buildOpenUrl(activity, url, null));
        else handler.post(new LinkOpener(this, "无法打开该链接", 1));
    }

    /** Through the page when it is ready (a reply within 2 s, else OpenTimeoutTask falls back here), else by direct link. */
    public final void openChat(String type, long id, long msgId) {
        if (pageReady) {
            String key = "conv" + (++openSeq);
            pendingOpens.put(key, type + ":" + id);
            try {
                JsBridge.dispatchEvent(webView, "conv_open", new JSONObject().put("key", key).put("type", type).put("id", id).put("msg", msgId).toString());
            } catch (Throwable ignored) {
            }
            handler.postDelayed(new OpenTimeoutTask(this, key, type, id, msgId), 2000L);
            return;
        }
        Log.i("KeepAlive", "teahouse open chat by link " + type + ":" + id);
        webView.loadUrl(MainSiteMatcher.buildMiniUrl(activity, type + "=" + id + (msgId > 0 ? "&msg=" + msgId : "")));
    }

    /** Back inside the page: it hears app:back and may handle it itself (web:back-result), else the page goes back after 300 ms. */
    public final boolean handleBack() {
        if (!webView.canGoBack()) return false;
        if (!scheduled) {
            scheduled = true;
            deferredTask = new ScheduledTask(2, this);
            handler.postDelayed(deferredTask, 300L);
            webView.evaluateJavascript("(function(){try{window.dispatchEvent(new CustomEvent('app:back'))}catch(e){}})()", null);
        }
        return true;
    }

    /** The page's answer to app:back: it went back itself, or the WebView goes back now. */
    @Override
    public final void onBackResult(boolean canGoBack) {
        if (!scheduled) return;
        if (!canGoBack) {
            deferredTask.run();
            return;
        }
        scheduled = false;
        handler.removeCallbacks(deferredTask);
    }

    public final void onWebReady(JSONObject message) {
        pageReady = true;
        errorView.setVisibility(View.GONE);
    }

    public final void onConvOpened(JSONObject message) {
        pendingOpens.remove(message.optString("key", ""));
    }

    public final void onWebGone() {
        pageReady = false;
    }

    public final void onPageStarted() {
        pageReady = false;
    }

    public final void showError() {
        pageReady = false;
        errorView.setVisibility(View.VISIBLE);
    }

    public final void retry() {
        errorView.setVisibility(View.GONE);
        if (webView.getUrl() == null) SessionPrefs.attachSession(activity, webView, MainSiteMatcher.buildMiniUrl(activity, null));
        else webView.reload();
    }
}
