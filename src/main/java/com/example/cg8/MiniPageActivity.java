/*
 * Shows a URL as a bottom sheet holding a WebView over a dimmed backdrop. open() first drops
 * repeat opens of the same URL within 800 ms, checked under a lock. If the live top instance
 * already shows that URL, open() reorders it to the front; otherwise it starts a new instance with
 * URL and title extras. onCreate sizes the sheet through layoutSheet and builds the views, adding
 * a native title bar only for chrome=0. It parks the sheet at translationY = sheetHeight;
 * slideUpOpen and slideDownClose animate away from and back to that offset. onStop and onResume
 * carry the page's scroll position across a pause, and onDestroy releases the registry entry,
 * `current` and the WebView.
 */
package com.example.cg8;

import common.AppLog;

import compat.BackCompat;

import work.constraints.TaskRunnable;

import app.keepalive.BackNavigator;
import app.keepalive.CardStack;
import app.keepalive.ClickDispatcher;
import app.keepalive.FloatingWindow;
import app.keepalive.InsetsListener;
import app.keepalive.JsBridge;
import app.keepalive.LinkCancelRegistry;
import app.keepalive.MiniPageBridge;
import app.keepalive.PageRunnable;
import app.keepalive.PageTouchListener;
import app.keepalive.SessionPrefs;
import app.keepalive.SourceType;
import app.keepalive.SwitchWebViewClient;
import app.keepalive.ScrollRestoreTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;

public class MiniPageActivity extends Activity {

    // Manually tracked current top instance.
    public static MiniPageActivity current;

    /**
     * Guards lastOpenTime and lastOpenUrl, so two concurrent open calls cannot both pass the
     * debounce check for the same URL.
     */
    public static final Object lock = new Object();

    /**
     * Time (elapsedRealtime) and URL of the last open that passed the debounce; they are recorded
     * even when that open later reuses a live instance.
     */
    public static long lastOpenTime;
    public static String lastOpenUrl;

    /**
     * URL this instance was created with; open() compares against it to decide on reuse, and
     * onNewIntent leaves it unchanged.
     */
    public String url;

    public WebView webView;
    public FrameLayout sheet;
    public float density;
    /**
     * Set by layoutSheet; also serves as the off-screen translation for the initial position and
     * the close animation.
     */
    public int sheetHeight;
    public int screenHeight;
    public JsBridge bridge;

    public VelocityTracker velocityTracker;
    public float dragY;
    public boolean dragging;
    /**
     * Trimmed, non-blank title extra, or null; while non-null, updateTitle never replaces the bar
     * text with the page title.
     */
    public String customTitle;
    public TextView titleView;
    /**
     * Value of the link_req query parameter; onDestroy uses it to look up and post a cancel task.
     */
    public String linkRequest;

    /**
     * Does nothing for a null context or a null or empty URL. Example: open("u") at 1000 ms and
     * again at 1500 ms, 500 < 800, so the second is dropped; a third at 1900 ms is 900 ms after
     * the last accepted one and passes.
     */
    public static void open(final Context ctx, String url, String title) {
        if (ctx == null || url == null || url.isEmpty()) return;
        synchronized (lock) {
            // Debounce same URL within 800ms.
            long now = SystemClock.elapsedRealtime();
            // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or lengthen the
            // debounce window.
            if (url.equals(lastOpenUrl) && (now - lastOpenTime) < 800) {
                Log.i("KeepAlive", "open debounced(dup): " + url);
                return;
            }
            lastOpenTime = now;
            lastOpenUrl = url;
        }

        // If the top instance is for the same URL, bring it to front without recreating the WebView.
        MiniPageActivity top = current;
        // When the caller is the top instance itself, reuse is skipped and a new instance is
        // started even for the same URL.
        if (top != null && top != ctx && !top.isFinishing() && !top.isDestroyed() && url.equals(top.url)) {
            try {
                // The reuse intent carries no extras; onNewIntent only stores it, so the existing
                // page and scroll position stay as they are.
                Intent reuse = new Intent(top, MiniPageActivity.class);
                reuse.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                top.startActivity(reuse);
                Log.i("KeepAlive", "open reuse alive: " + url);
                return;
            } catch (Throwable e) { AppLog.logFailure("reuse alive failed: ", "KeepAlive", e); }
        }

        try {
            Intent i = new Intent(ctx, MiniPageActivity.class);
            i.putExtra("mini_page_url", url);
            if (title != null && !title.isEmpty()) i.putExtra("mini_page_title", title);
            // A non-Activity Context needs FLAG_ACTIVITY_NEW_TASK to start an Activity.
            if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(i);
        } catch (Throwable e) { AppLog.logFailure("MiniPageActivity.open failed: ", "KeepAlive", e); }
    }

    public int savedScrollY = -1;

    // Deadline (uptimeMillis) past which a saved scroll is treated as stale and not restored. See onResume.
    private static final long RESUME_SCROLL_MAX_AGE_MS = 8000L;
    public long resumeDeadline;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String pageUrl = (getIntent() == null) ? null : getIntent().getStringExtra("mini_page_url");
        String title = (getIntent() == null) ? null : getIntent().getStringExtra("mini_page_title");
        if (pageUrl == null || pageUrl.isEmpty()) {
            Log.w("KeepAlive", "MiniPageActivity: no url, finish");
            finish(); return;
        }
        url = pageUrl;
        // Registered as soon as the URL is known; slideDownClose and onDestroy both unregister.
        CardStack.register(this, 2, pageUrl);

        // Cleared only in onDestroy, and only while it still points at this instance.
        current = this;

        boolean nativeChrome = false;
        try {
            Uri u = Uri.parse(pageUrl);
            // A parse failure leaves nativeChrome false and linkRequest null.
            nativeChrome = "0".equals(u.getQueryParameter("chrome"));
            linkRequest = u.getQueryParameter("link_req");
        } catch (Throwable ignored) {}

        density = getResources().getDisplayMetrics().density;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        int cornerPx = (int) (20 * density);

        // Status bar and navigation bar heights, used to size the sheet.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so that bar's height counts as 0.
        int statusH = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
        int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navH = navBarId > 0 ? getResources().getDimensionPixelSize(navBarId) : 0;

        // Usable height minus system bars (full screen height if that is under 200dp),
        // scaled to 95% and bottom-aligned.
        layoutSheet(statusH, navH);

        // Paint the system bars transparent and use light status bar icons.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        {
            View decor = getWindow().getDecorView();
            int vis = decor.getSystemUiVisibility();
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // transparent + light icons
            decor.setSystemUiVisibility(vis);
        }

        FrameLayout root = new FrameLayout(this);
        // Alpha 0x66 over black dims whatever lies behind the sheet.
        root.setBackgroundColor(0x66000000);
        root.setOnTouchListener(new PageTouchListener(this, 0));
        setContentView(root);

        sheet = new FrameLayout(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0xFFFFFFFF);
        // The top corners use the radius; the bottom corners are flat (the sheet is bottom-aligned).
        gd.setCornerRadii(new float[]{cornerPx, cornerPx, cornerPx, cornerPx, 0, 0, 0, 0});
        sheet.setBackground(gd);
        FrameLayout.LayoutParams sp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, sheetHeight);
        sp.gravity = Gravity.BOTTOM;
        sp.bottomMargin = navH;   // lift the sheet above the system navigation bar
        root.addView(sheet, sp);

        // The sheet is a vertical stack: a native title bar on top (only when chrome=0)
        // and the WebView below.
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        sheet.addView(column, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        customTitle = (title != null && !title.trim().isEmpty()) ? title.trim() : null;

        if (nativeChrome) {
            // Native title bar: shown when chrome=0.
            LinearLayout bar = new LinearLayout(this);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setPadding((int)(14*density), (int)(10*density), (int)(10*density), (int)(10*density));
            GradientDrawable barBg = new GradientDrawable();
            barBg.setColor(0xFFFFFFFF);
            barBg.setStroke(1, 0xFFE6E6E3);
            barBg.setCornerRadii(new float[]{cornerPx, cornerPx, cornerPx, cornerPx, 0, 0, 0, 0});
            bar.setBackground(barBg);

            TextView closeBtn = new TextView(this);
            closeBtn.setText("\u00D7");
            closeBtn.setTextSize(24);
            closeBtn.setTextColor(0xFF444444);
            closeBtn.setPadding((int)(8*density), (int)(4*density), (int)(8*density), (int)(4*density));
            closeBtn.setOnClickListener(new ClickDispatcher(1, this));
            bar.addView(closeBtn);

            titleView = new TextView(this);
            titleView.setText(customTitle != null ? customTitle : "");
            titleView.setTextSize(16);
            titleView.setTypeface(null, Typeface.BOLD);
            titleView.setTextColor(0xFF222222);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            // Zero width with weight 1 gives the title all space left of the close button, and
            // long titles end in an ellipsis.
            LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            titleLp.leftMargin = (int)(10*density);
            bar.addView(titleView, titleLp);

            // Drag bar with downward slide-to-close.
            bar.setOnTouchListener(new PageTouchListener(this, 1));

            column.addView(bar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        // Built from the application context, not the activity.
        webView = new WebView(getApplicationContext());
        webView.setBackgroundColor(0xFFFFFFFF);
        WebSettings ws = webView.getSettings();
        ws.setUserAgentString(FloatingWindow.buildUserAgent(this, 2));
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setMediaPlaybackRequiresUserGesture(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Mini-page JS bridge, exposed under both interface names.
        bridge = new JsBridge(this, new MiniPageBridge(this), null);
        webView.addJavascriptInterface(bridge, "cg8App");
        webView.addJavascriptInterface(bridge, "AppBridge");
        // Origin and restriction are set on the bridge after both names are registered with the
        // WebView.
        bridge.origin = SourceType.normalizeSource("miniapp");
        bridge.restricted = true;
        JsBridge.attachLongClickListener(bridge, webView);

        webView.setWebViewClient(new SwitchWebViewClient(5, this));

        // Zero height with weight 1 fills whatever the column leaves below the optional title bar.
        column.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // Start off-screen below.
        sheet.setTranslationY(sheetHeight);

        root.setOnApplyWindowInsetsListener(new InsetsListener(2, this));

        root.postDelayed(new PageRunnable(this, 0), 150);

        SessionPrefs.attachSession(this, webView, pageUrl);

        Log.i("KeepAlive", "mini sheet open url=" + pageUrl + " nativeChrome=" + nativeChrome
                + " sheetH=" + sheetHeight + "/" + screenHeight);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ back gestures go through the dispatcher; older releases reach onBackPressed.
            BackCompat.register(getOnBackInvokedDispatcher(), new BackNavigator(this, 2));
        }
    }

    @Override public final void onStart() {
        super.onStart();
        if (webView != null) {
            // Paired with webView.onPause in onStop, so the page runs only while the activity is
            // started.
            webView.onResume();
            Log.i("KeepAlive", "mini sheet unfreeze stack=" + CardStack.size());
        }
    }

    @Override public final void onResume() {
        super.onResume();
        // Restore the scroll saved in onStop only while it is still fresh.
        int scrollY;
        // Example: onStop at uptime 10000 with scroll 600 sets deadline 18000; resume at 15000
        // restores 600, resume at 20000 scrolls nothing. The stale case keeps savedScrollY, but
        // the next onStop overwrites it.
        if (savedScrollY > 0 && SystemClock.uptimeMillis() <= resumeDeadline) {
            scrollY = savedScrollY;
            savedScrollY = -1;
            resumeDeadline = 0;
        } else {
            scrollY = 0;
        }
        if (webView != null && scrollY > 0) {
            // The restore is posted 150 ms later rather than applied at once.
            webView.postDelayed(new ScrollRestoreTask(scrollY, 3, this), 150);
        }
    }

    @Override public final void onStop() {
        super.onStop();
        if (webView != null) {
            // The scroll offset comes from the bridge's scrollY field, or 0 without a bridge; zero
            // disables the deadline.
            int scrollY = bridge != null ? bridge.scrollY : 0;
            savedScrollY = scrollY;
            resumeDeadline = scrollY > 0 ? SystemClock.uptimeMillis() + RESUME_SCROLL_MAX_AGE_MS : 0;
            webView.onPause();
            Log.i("KeepAlive", "mini sheet suspend scrollY=" + savedScrollY + " stack=" + CardStack.size());
        }
    }

    // Per-activity back scope: dismiss only this mini sheet.
    @Override public final void onBackPressed() { slideDownClose(); }

    @Override public final void onDestroy() {
        // Unregistering here too covers destruction without slideDownClose.
        CardStack.unregister(this);
        // Destroyed with a pending link_req: post its cleanup on the main thread.
        if (linkRequest != null && !linkRequest.isEmpty()) {
            String req = linkRequest;
            ExecutorService executor = JsBridge.executor; // touches the bridge's shared executor
            // A null lookup means no cancel target is registered for this request, and nothing is
            // posted.
            String cancelTarget = LinkCancelRegistry.lookup(req);
            if (cancelTarget != null) {
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(cancelTarget, 7, req));
            }
        }
        if (current == this) current = null;
        if (webView != null) {
            try {
                // Loading is stopped and the client detached before destroy, so no page callbacks
                // reach the finishing activity.
                webView.stopLoading();
                webView.setWebViewClient(null);
                webView.removeAllViews();
                webView.destroy();
            } catch (Throwable e) { AppLog.logFailure("mini sheet destroy webview failed: ", "KeepAlive", e); }
            // Nulling the field makes later lifecycle callbacks skip all WebView work.
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Example: screen 2400 px, status 80, nav 120, density 3 gives usable 2200, not below 600, so
     * sheetHeight 2090; usable 500 would fall back to 2400 and give 2280. In onCreate the sheet
     * does not exist yet, so only sheetHeight changes.
     */
    public final void layoutSheet(int statusH, int navH) {
        int usable = screenHeight - statusH - navH;
        int minPx = (int) (200 * density);
        if (usable < minPx) usable = screenHeight;
        sheetHeight = (int) (usable * 0.95f);

        if (sheet != null) {
            FrameLayout.LayoutParams sp = (FrameLayout.LayoutParams) sheet.getLayoutParams();
            if (sp != null) {
                sp.height = sheetHeight;
                sp.bottomMargin = navH;
                sp.gravity = Gravity.BOTTOM;
                sheet.setLayoutParams(sp);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces what getIntent returns while the URL and WebView stay as they are.
        setIntent(intent);
        Log.i("KeepAlive", "mini sheet onNewIntent (reorder, keep page)");
    }

    // "Slide down away" close animation, then finish.
    public boolean closing;

    /**
     * The closing flag makes repeat calls no-ops. The CardStack entry is dropped before the 220 ms
     * slide-and-fade, and without a sheet the activity finishes directly.
     */
    public final void slideDownClose() {
        if (closing || isFinishing()) return;
        closing = true;
        CardStack.unregister(this);
        Log.i("KeepAlive", "mini sheet slideDownClose");
        if (sheet != null) {
            // Cancels any running animation, such as the slide-up, so the close starts from the
            // current position.
            sheet.animate().cancel();
            sheet.animate().translationY(sheetHeight).alpha(0f).setDuration(220)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new PageRunnable(this, 1)).start();
        } else finish();
    }

    // Slide up to full open, once.
    public boolean expanded;

    /**
     * expanded is set only when a sheet exists, so a call before layout does not use up the one
     * open.
     */
    public final void slideUpOpen() {
        if (expanded || isFinishing()) return;
        if (sheet != null) {
            expanded = true;
            sheet.animate().translationY(0).setDuration(220).setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    /**
     * Acts only with a native title bar and no custom title; blank or unchanged page titles are
     * skipped and any exception is swallowed.
     */
    public static void updateTitle(MiniPageActivity activity, WebView webView) {
        if (activity.titleView == null || webView == null || activity.customTitle != null) return;
        try {
            String title = webView.getTitle();
            if (title != null) {
                title = title.trim();
                if (!title.isEmpty() && !title.equals(String.valueOf(activity.titleView.getText()))) {
                    activity.titleView.setText(title);
                    Log.i("KeepAlive", "mini sheet title -> " + title);
                }
            }
        } catch (Throwable ignored) {}
    }

}
