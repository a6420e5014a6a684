/*
 * Shows the push_sheet_url page in a tall white sheet with a drag handle over a dimmed backdrop,
 * finishing at once without a URL. The sheet fills the screen below a top margin of initialShown.
 * It starts translated down by sheetOffset and animates to 0 within onCreate. slideDownClose
 * animates back to sheetOffset while fading out, then runs DispatchRunnable with 17. onDestroy
 * stops and destroys the WebView.
 */
package com.example.cg8;

import common.AppLog;

import compat.BackCompat;

import app.cg8.work.DispatchRunnable;

import app.keepalive.BackNavigator;
import app.keepalive.JsBridge;
import app.keepalive.FloatingWindow;
import app.keepalive.SessionPrefs;
import app.keepalive.SheetTouchListener;
import app.keepalive.PushSheetBridge;
import app.keepalive.SwitchWebViewClient;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Full-screen bottom sheet with a draggable handle, hosting a WebView.
 */
public class PushSheetActivity extends Activity {

    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    public int sheetOffset;   // translationY that moves the sheet off the bottom of the screen
    public int screenHeight;

    public FrameLayout sheet;
    /**
     * Display density, read once in onCreate to turn dp sizes into pixels.
     */
    public float density;
    public WebView webView;
    public JsBridge bridge;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = (getIntent() == null) ? null : getIntent().getStringExtra("push_sheet_url");
        if (url == null || url.isEmpty()) {
            Log.w("KeepAlive", "PushSheetActivity: no url, finish");
            finish(); return;
        }

        // Example: density 3 and screen 2400 px give max(108, 120) = 120 px shown, so sheetOffset
        // is 2280.
        density = getResources().getDisplayMetrics().density;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        int initialShown = Math.max((int)(36 * density), (int)(screenHeight * 0.05f));
        sheetOffset = screenHeight - initialShown;
        int cornerPx = (int) (20 * density);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x66000000);
        root.setOnTouchListener(new SheetTouchListener(this, 0));
        setContentView(root);

        sheet = new FrameLayout(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0xFFFFFFFF);
        gd.setCornerRadii(new float[]{cornerPx, cornerPx, cornerPx, cornerPx, 0, 0, 0, 0});
        sheet.setBackground(gd);
        FrameLayout.LayoutParams sp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        sp.gravity = Gravity.BOTTOM;
        // The sheet's top edge rests initialShown pixels below the screen top once fully open.
        sp.topMargin = initialShown;
        root.addView(sheet, sp);

        // Drag handle.
        View handleArea = new View(this);
        handleArea.setBackground(null);
        // A transparent, full-width, 26 dp strip at the top of the sheet serves as the touch
        // target for dragging.
        FrameLayout.LayoutParams handleLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, (int)(26 * density));
        handleLp.gravity = Gravity.TOP;
        sheet.addView(handleArea, handleLp);
        // Small gray handle bar drawn with a single inner View.
        View handleBar = new View(this);
        GradientDrawable handleBg = new GradientDrawable();
        handleBg.setColor(0xFFD8D8D8);
        // Radii of 99 px exceed half the bar's 4 dp height, so both ends are fully rounded.
        handleBg.setCornerRadii(new float[]{99,99,99,99,99,99,99,99});
        handleBar.setBackground(handleBg);
        FrameLayout.LayoutParams handleBarLp = new FrameLayout.LayoutParams((int)(40*density), (int)(4*density));
        handleBarLp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        handleBarLp.topMargin = (int)(10*density);
        sheet.addView(handleBar, handleBarLp);

        // The handle strip gets its own listener, separate from the backdrop listener on root.
        handleArea.setOnTouchListener(new SheetTouchListener(this, 1));

        // Load the URL into the sheet WebView, with a dedicated JS Bridge.
        webView = new WebView(getApplicationContext());
        webView.setBackgroundColor(0xFFFFFFFF);
        WebSettings ws = webView.getSettings();
        ws.setUserAgentString(FloatingWindow.buildUserAgent(this, 4));
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setMediaPlaybackRequiresUserGesture(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        bridge = new JsBridge(this, new PushSheetBridge(this), null);
        webView.addJavascriptInterface(bridge, "cg8App");
        webView.addJavascriptInterface(bridge, "AppBridge");
        JsBridge.attachLongClickListener(bridge, webView);
        webView.setWebViewClient(new SwitchWebViewClient(6, this));
        FrameLayout.LayoutParams wp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The 26 dp top margin matches the handle strip, so page content starts below it.
        wp.topMargin = (int)(26*density);
        sheet.addView(webView, wp);

        // Start off-screen below and animate up into place.
        SessionPrefs.attachSession(this, webView, url);
        Log.i("KeepAlive", "push sheet open url=" + url);
        sheet.setTranslationY(sheetOffset);
        // Moves from sheetOffset to 0 over 220 ms, decelerating.
        sheet.animate().translationY(0).setDuration(220).setInterpolator(new DecelerateInterpolator()).start();

        // API 33+ back gestures go through the dispatcher; older releases reach onBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BackCompat.register(getOnBackInvokedDispatcher(), new BackNavigator(this, 3));
    }

    @Override public final void onDestroy() {
        // Loading is stopped and the client detached before destroy; webView is then nulled.
        if (webView != null) {
            try {
                webView.stopLoading();
                webView.setWebViewClient(null);
                webView.removeAllViews();
                webView.destroy();
            } catch (Throwable e) { AppLog.logFailure("push sheet destroy webview failed: ", "KeepAlive", e); }
            webView = null;
        }
        super.onDestroy();
    }

    // Per-activity back scope: dismiss only this sheet.
    @Override public final void onBackPressed() { slideDownClose(); }

    // "Slide down off" close animation, then finish.
    public boolean closing = false;

    /**
     * The closing flag makes repeat taps or back presses no-ops once the animation starts. Any
     * running animation is cancelled first, so the close starts from the current position.
     */
    public final void slideDownClose() {
        if (closing || isFinishing()) return;
        closing = true;
        Log.i("KeepAlive", "push sheet slideDownClose");
        if (sheet != null) {
            sheet.animate().cancel();
            sheet.animate().translationY(sheetOffset).alpha(0f).setDuration(220)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new DispatchRunnable(17, this)).start();
        } else finish();
    }

    // Drag state for the sheet's touch handling.
    public VelocityTracker velocityTracker;
    /**
     * Initial values for the drag state; this class does not read them itself.
     */
    public boolean dragging = false;
    public float dragY = 0f;
}
