/*
 * Shows a chat web page in a white card that slides up from the bottom over a dimmed backdrop,
 * with a header holding close, title and "回到聊天" controls. onCreate reads the "url" extra, builds
 * the views, starts loading through WebLoadGuard, saves a snapshot to preferences, registers the
 * card in CardStack and publishes itself as current. Listener classes call back into the public
 * methods here to show or clear the loading overlay, reload, switch between half and full mode,
 * dismiss, or hand the chat to MainActivity via enlargeToMain. onStop saves the page scroll
 * offset, onResume restores it within 8 seconds, and onDestroy stops the guard before destroying
 * the WebView.
 */
package com.example.cg8;

import common.AppLog;

import app.keepalive.CardStack;
import app.keepalive.WebLoadGuard;
import app.keepalive.JsBridge;
import app.keepalive.ChatCardClickListener;
import app.keepalive.ChatCardRunnable;
import app.keepalive.InsetsListener;
import app.keepalive.ChatCardTouchListener;
import app.keepalive.ScrollRestoreTask;
import app.keepalive.ConsumeTouchListener;
import app.keepalive.ChatCardBridge;
import app.keepalive.ChatCardPageListener;
import app.keepalive.PendingChat;
import app.keepalive.SwitchWebViewClient;
import app.keepalive.PageTouchListener;
import app.keepalive.FloatingWindow;
import app.keepalive.PushPrefs;
import app.keepalive.SourceType;
import app.keepalive.SessionPrefs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天卡片：半透明遮罩上从底部弹出的聊天 WebView，顶部圆角；可在半屏与全屏间切换，也可放大到主程序。
 *
 * 生命周期：onStop 暂停 WebView 并记下滚动位置；onStart 恢复 WebView；onResume 在时限内恢复滚动位置。
 */
public class ChatCardActivity extends Activity {

    /**
     * Matches "/im/" or "/chat/", then a type of letters and underscores, then a numeric id; for
     * example "/chat/Room/42" gives group 1 "Room" and group 2 "42".
     */
    public static final Pattern CHAT_PATH_PATTERN =
            Pattern.compile("/(?:im|chat)/([A-Za-z_]+)/(\\d+)");

    /** 当前打开的聊天卡片实例；onDestroy 时置 null。 */
    public static ChatCardActivity current;

    /**
     * Taken from the "url" extra and non-empty once onCreate passes its check; onNewIntent does
     * not change it.
     */
    public String url;
    /**
     * Null after onDestroy, so every method that uses it checks for null first.
     */
    public WebView webView;

    /** 卡片容器（圆角底板），切换模式时改它的位置与高度。 */
    public FrameLayout cardContainer;

    /** 顶栏容器（× 关闭 + 标题 +「回到聊天」）。 */
    public LinearLayout headerBar;
    /**
     * Starts as the "title" extra, or "聊天" when that extra is missing or empty.
     */
    public TextView titleView;

    /** 承载 WebView 与加载遮罩的容器。 */
    public FrameLayout webHolder;

    /**
     * Created in onCreate and set to null in onDestroy after its pending callbacks are removed;
     * while it is null, loads go through SessionPrefs.attachSession.
     */
    public WebLoadGuard webGuard;

    // 加载遮罩（纯白底 + 居中进度圈）
    public FrameLayout loadingOverlay;
    /**
     * Set and cleared together with loadingOverlay.
     */
    public ProgressBar loadingBar;

    /**
     * Not built in this class; it is only hidden here, so each use checks for null.
     */
    public LinearLayout errorLayout;
    public TextView errorText;

    public LinearLayout retryLayout;
    public TextView retryText;
    /**
     * Reset to false by both clearLoadOverlay and manualReload.
     */
    public boolean loadGuardTripped;

    /** 由网址解析出的会话键（type:id）。 */
    public String conversationKey;

    /** enlargeToMain 是否已被调用（防止重复进入）。 */
    public boolean enlargeRequested;

    /**
     * Display height in pixels at creation; it is the slide-out distance in full mode and is used
     * to compute the top of the half-mode card.
     */
    public int screenHeight;
    /** 半屏时的卡片高度（像素）。 */
    public int dialogHeight;

    /**
     * Pixels per dp; every size here is a dp value multiplied by it.
     */
    public float density;

    // 当前是否全屏模式
    public boolean fullScreen;

    /**
     * 16 dp in pixels; for example, density 3 gives 48.
     */
    public int cornerRadius;

    /**
     * Used as the top margin in full mode and as the target top when animating into it.
     */
    public int statusBarHeight = 0;
    /**
     * Kept as the card's bottom margin in both modes.
     */
    public int navBarHeight = 0;

    /** 遮罩上次按下的时间，用于双击关闭。 */
    public long lastTouchTime;

    public float dragStartY;
    public float dragOffsetY;
    public boolean dragging;
    public long dragStartTime;
    public boolean dragHandled;

    /**
     * Its scrollY is read in onStop to remember the page position.
     */
    public JsBridge bridge;

    /**
     * Tries the path pattern first and lowercases the type, so "/im/Group/123" gives "group:123".
     * Otherwise it uses the target_type and target_id query parameters, so
     * "?target_type=ROOM&target_id=9" gives "room:9". Null, empty or unmatched input, or any
     * exception while parsing, gives "".
     */
    public static String parseChatKey(String url) {
        if (url == null || url.isEmpty()) return "";
        try {
            java.util.regex.Matcher matcher = CHAT_PATH_PATTERN.matcher(url);
            if (matcher.find()) return matcher.group(1).toLowerCase(java.util.Locale.ROOT) + ":" + matcher.group(2);
            Uri u = Uri.parse(url);
            String targetType = u.getQueryParameter("target_type");
            String targetId = u.getQueryParameter("target_id");
            if (targetType != null && !targetType.isEmpty() && targetId != null && !targetId.isEmpty()) {
                return targetType.toLowerCase(java.util.Locale.ROOT) + ":" + targetId;
            }
        } catch (Throwable ignored) {}
        return "";
    }

    // ------------------------------------------------------------------ 放大到主程序

    /** 给 intent 带上打开当前会话的参数：能解析出会话时用 deep link，否则带上 TEA 链接。 */
    public final void attachTargetExtras(Intent intent) {
        String url = this.url;
        String deepLink = null;
        if (url != null) {
            // The msg parameter is captured only when it directly follows the id as "?msg=" or
            // "&msg=".
            Matcher matcher = Pattern.compile("/im/(room|group|channel)/(\\d+)(?:[?&]msg=(\\d+))?").matcher(url);
            if (matcher.find()) {
                deepLink = "cg8://chat/" + matcher.group(1) + "/" + matcher.group(2);
                if (matcher.group(3) != null) {
                    deepLink = deepLink + "?msg=" + matcher.group(3);
                }
            }
        }
        if (deepLink != null) {
            intent.putExtra("deep_link", deepLink);
            return;
        }
        intent.putExtra("tea_url", FloatingWindow.stripFloatParam(this.url));
    }

    /** 打开主程序的会话页显示当前聊天，并关闭卡片。 */
    public final void enlargeToMain() {
        // Repeated taps start only one MainActivity; the flag is never reset because the card
        // finishes right after.
        if (enlargeRequested) {
            return;
        }
        enlargeRequested = true;
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("open_main_tab", 4);
            String url = this.url;
            String[] target = null;
            if (url != null) {
                Matcher matcher = Pattern.compile("/im/(room|group|channel)/(\\d+)(?:[?&]msg=(\\d+))?").matcher(url);
                if (matcher.find()) {
                    target = new String[]{matcher.group(1), matcher.group(2), matcher.group(3)};
                }
            }
            // When the target parses, the chat is opened on the running MainActivity or stored as
            // MainActivity.pendingChat, and the intent carries no target extras. An id too large
            // for a long, such as twenty digits, throws in parseLong and falls back to the extras.
            if (target != null) {
                try {
                    long targetId = Long.parseLong(target[1]);
                    String msg = target[2];
                    // 0 stands for "no message" when the url has no msg parameter.
                    long msgId = msg != null ? Long.parseLong(msg) : 0L;
                    String type = target[0];
                    MainActivity main = MainActivity.instance;
                    if (main != null) {
                        main.openChat(type, targetId, msgId, "float");
                    } else {
                        // 主程序尚未启动：留待其打开
                        MainActivity.pendingChat = new PendingChat(type, targetId, msgId);
                    }
                } catch (Throwable e) {
                    attachTargetExtras(intent);
                }
            } else {
                attachTargetExtras(intent);
            }
            // Reached on both the direct-open path and the extras path.
            startActivity(intent);
        } catch (Throwable e) {
            Log.w("KeepAlive", "in-app card enlarge failed", e);
        }
        // Runs even when building or starting the intent throws, so the card always closes.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = getIntent().getStringExtra("url");
        // Without a url no views are built; later lifecycle code copes with the null fields.
        if (url == null || url.isEmpty()) { finish(); return; }

        this.density = getResources().getDisplayMetrics().density;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Card height as a percentage of the screen; for example, 60 percent of 2400 px gives 1440
        // px.
        this.dialogHeight = (int) (PushPrefs.getCardHeightPct(this) * screenHeight / 100.0F);
        this.cornerRadius = (int) (16 * density);

        FrameLayout root = new FrameLayout(this);
        // Translucent black backdrop behind the card.
        root.setBackgroundColor(0x66000000);
        root.setOnTouchListener(new PageTouchListener(this, 2));   // 卡片外的半透明遮罩

        this.cardContainer = new FrameLayout(this);

        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(Color.WHITE);
        // GradientDrawable radii go in pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top corners are rounded.
        cardBg.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        cardContainer.setBackground(cardBg);
        // In half mode the card is pinned to the bottom at dialogHeight; applyWindowMode rewrites
        // these params.
        FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        rootLp.gravity = Gravity.BOTTOM;

        root.addView(cardContainer, rootLp);

        setContentView(root);

        root.setOnApplyWindowInsetsListener(new InsetsListener(0, this));

        LinearLayout cardLayout = new LinearLayout(this);
        cardLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cardContainer.addView(cardLayout, cardLp);

        // 顶栏
        this.headerBar = new LinearLayout(this);
        headerBar.setOrientation(LinearLayout.HORIZONTAL);
        headerBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * density);
        headerBar.setPadding((int) (14 * density), pad, pad, pad);

        GradientDrawable headerBg = new GradientDrawable();
        headerBg.setColor(Color.WHITE);
        // The header stroke is 1 pixel, not 1 dp.
        headerBg.setStroke(1, 0xFFE6E6E3);
        headerBg.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        headerBar.setBackground(headerBg);

        // × 关闭
        TextView closeBtn = new TextView(this);
        closeBtn.setText("×");
        closeBtn.setTextSize(24);
        closeBtn.setTextColor(Color.DKGRAY);
        closeBtn.setPadding((int) (8 * density), (int) (4 * density), (int) (8 * density), (int) (4 * density));
        closeBtn.setOnClickListener(new ChatCardClickListener(this, 3));
        headerBar.addView(closeBtn);

        titleView = new TextView(this);
        String initTitle = getIntent().getStringExtra("title");
        titleView.setText((initTitle != null && !initTitle.isEmpty()) ? initTitle : "聊天");
        titleView.setTextSize(16);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setTextColor(0xFF222222);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Weight 1 with zero width gives the title all remaining space, which pushes the back
        // button to the right edge.
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        titleLp.leftMargin = (int) (10 * density);
        headerBar.addView(titleView, titleLp);

        // 回到聊天
        TextView backBtn = new TextView(this);
        backBtn.setText("回到聊天");
        backBtn.setTextSize(14);
        backBtn.setTextColor(0xFF1A73E8);
        backBtn.setPadding((int) (10 * density), (int) (4 * density), (int) (6 * density), (int) (4 * density));
        backBtn.setOnClickListener(new ChatCardClickListener(this, 4));
        headerBar.addView(backBtn);

        // 卡片拖动手势
        cardContainer.setOnTouchListener(new ChatCardTouchListener(this, 44 * density, 0));

        cardLayout.addView(headerBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 卡片内嵌 WebView
        this.webView = new WebView(this);
        {
            webView.setBackgroundColor(0xFFFFFFFF);
            WebSettings s = webView.getSettings();
            s.setUserAgentString(FloatingWindow.buildUserAgent(this, 3));
            s.setJavaScriptEnabled(true);
            s.setDomStorageEnabled(true);
            s.setDatabaseEnabled(true);
            s.setAllowFileAccess(true);
            s.setAllowContentAccess(true);
            s.setMediaPlaybackRequiresUserGesture(true);
            s.setCacheMode(WebSettings.LOAD_DEFAULT);
            // One bridge object is exposed to the page under two names, "cg8App" and "AppBridge".
            JsBridge bridge = new JsBridge(this,
                    new ChatCardBridge(this),
                    new ChatCardPageListener(this));
            bridge.origin = SourceType.normalizeSource("card");
            webView.addJavascriptInterface(bridge, "cg8App");
            webView.addJavascriptInterface(bridge, "AppBridge");
            this.bridge = bridge;
            JsBridge.attachLongClickListener(bridge, webView);
        }

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new SwitchWebViewClient(0, this));

        this.webHolder = new FrameLayout(this);
        webHolder.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 lets the web area fill everything below the header.
        cardLayout.addView(webHolder, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The guard gets its own ChatCardPageListener instance, separate from the bridge's.
        this.webGuard = new WebLoadGuard(this, webView, new ChatCardPageListener(this));

        // 右侧边缘拖动区
        float edgeW = 24 * density;
        View edge = new View(this);
        edge.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams edgeLp = new FrameLayout.LayoutParams((int) edgeW,
                FrameLayout.LayoutParams.MATCH_PARENT);
        edgeLp.gravity = Gravity.RIGHT;
        // The edge strip is added after cardLayout, so it sits above the WebView's right 24 dp and
        // receives touches there first.
        edge.setOnTouchListener(new ChatCardTouchListener(this, 72 * density, 1));

        cardContainer.addView(edge, edgeLp);

        // The card starts one card height below its place and slides up over 220 ms.
        cardContainer.setTranslationY(dialogHeight);
        cardContainer.animate().translationY(0)
                .setDuration(220).setInterpolator(new DecelerateInterpolator()).start();

        // Loading starts only after the whole view tree is in place.
        if (webGuard != null) webGuard.start(url);
        else SessionPrefs.attachSession(this, webView, url);

        // The url and title snapshot stays until onDestroy runs while finishing.
        SharedPreferences snap = getSharedPreferences("chat_card_snapshot", MODE_PRIVATE);
        snap.edit().putString("url", url == null ? "" : url)
                .putString("title", initTitle == null ? "" : initTitle).apply();

        // An unparsable url registers with the key "".
        this.conversationKey = parseChatKey(url);
        CardStack.register(this, 1, conversationKey);
        current = this;
    }

    // ========================================================= 加载遮罩

    /** 在 WebView 上方盖一层纯白加载遮罩（带居中进度圈）。 */
    public final void ensureLoadingOverlay() {
        // Calling this again is a no-op while an overlay exists, and it does nothing once
        // finishing.
        if (loadingOverlay != null) return;
        if (webHolder == null || isFinishing()) return;
        FrameLayout overlay = new FrameLayout(this);
        overlay.setBackgroundColor(Color.WHITE);
        // Consumes touches so the WebView under the overlay gets none while loading.
        overlay.setOnTouchListener(new ConsumeTouchListener());
        ProgressBar bar = new ProgressBar(this);
        int barSize = (int) (44 * density);
        FrameLayout.LayoutParams barLp = new FrameLayout.LayoutParams(barSize, barSize);
        barLp.gravity = Gravity.CENTER;
        overlay.addView(bar, barLp);
        // Added after the WebView, so it draws on top of it.
        webHolder.addView(overlay, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        loadingOverlay = overlay;
        loadingBar = bar;
    }

    /** 移除加载遮罩并隐藏错误与重试视图。 */
    public final void clearLoadOverlay() {
        // Removes the overlay instead of hiding it, so a later ensureLoadingOverlay builds a new
        // one.
        hideErrorLayout();
        if (retryLayout != null) retryLayout.setVisibility(View.GONE);
        if (loadingOverlay != null) {
            if (webHolder != null) webHolder.removeView(loadingOverlay);
            loadingOverlay = null;
            loadingBar = null;
        }
        loadGuardTripped = false;
        android.util.Log.i("KeepAlive", "chat card load-guard cleared");
    }

    public final void hideErrorLayout() {
        if (errorLayout != null) errorLayout.setVisibility(View.GONE);
    }

    /** 手动重新加载：重新显示加载遮罩，不走缓存再载入网址。 */
    public final void manualReload() {
        // The overlay is shown again only if it still exists; after clearLoadOverlay, none is
        // shown.
        if (webView == null || url == null) return;
        loadGuardTripped = false;
        hideErrorLayout();
        if (retryLayout != null) retryLayout.setVisibility(View.GONE);
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.VISIBLE);
            if (loadingBar != null) {
                loadingBar.setVisibility(View.VISIBLE);
            }
        }
        // LOAD_NO_CACHE stays set for later loads, because this class never restores LOAD_DEFAULT.
        try { webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); } catch (Throwable ignored) { }
        android.util.Log.i("KeepAlive", "chat card load-guard manual reload");
        WebLoadGuard guard = webGuard;
        if (guard != null) {
            // A destroyed guard is not restarted, so in that case nothing reloads.
            if (!guard.destroyed) {
                android.util.Log.i("KeepAlive", "web guard manual retry");
                guard.failed = false;
                // Restarts from the guard's own targetUrl, not from this.url.
                guard.start(guard.targetUrl);
            }
        } else {
            SessionPrefs.attachSession(ChatCardActivity.this, webView, url);
        }
    }

    // ========================================================= 窗口模式切换

    public final void applyWindowMode(boolean full) {
        // Calling with the current mode does nothing.
        if (fullScreen == full) return;
        if (cardContainer == null) return;
        fullScreen = full;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cardContainer.getLayoutParams();
        if (lp == null) return;

        GradientDrawable bg = (GradientDrawable) cardContainer.getBackground();
        GradientDrawable headerBgGd = (GradientDrawable) headerBar.getBackground();

        float[] bottomRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};
        float[] fullRadii   = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

        // The on-screen top is measured before the params change, so the animation starts where
        // the card is drawn now.
        int[] location = new int[2];
        cardContainer.getLocationOnScreen(location);
        int startTop = location[1];
        // For example, screen 2400, card 1440 and nav bar 120 give a half-mode top of 840; full
        // mode targets the status bar height.
        float targetTop = full ? statusBarHeight : screenHeight - dialogHeight - navBarHeight;
        if (full) {
            lp.gravity = Gravity.TOP;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.topMargin = statusBarHeight;
            lp.bottomMargin = navBarHeight;
            bg.setCornerRadii(fullRadii);
            headerBgGd.setCornerRadii(fullRadii);
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.height = dialogHeight;
            lp.topMargin = 0;
            lp.bottomMargin = navBarHeight;
            bg.setCornerRadii(bottomRadii);
            headerBgGd.setCornerRadii(bottomRadii);
        }
        cardContainer.setLayoutParams(lp);
        // 从当前屏幕位置平滑移动到新位置
        cardContainer.setTranslationY(startTop - targetTop);
        cardContainer.animate()
                .translationY(0f)
                .setDuration(220)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        android.util.Log.i("KeepAlive", "chat card window mode -> " + (full ? "full" : "half"));
    }

    /**
     * Returns at once if already finishing, so a second back press does not restart the animation.
     */
    public final void animateDismiss() {
        if (isFinishing()) return;
        // Leaves CardStack at the start of the animation, not at its end.
        CardStack.unregister(this);
        if (cardContainer != null) {
            // Cancels any running open or mode animation so the two cannot fight.
            cardContainer.animate().cancel();
            // Slides down by the card's current height (the whole screen in full mode) while
            // fading out.
            float endY = fullScreen ? screenHeight : dialogHeight;
            cardContainer.animate().translationY(endY).alpha(0f)
                    .setDuration(220).setInterpolator(new DecelerateInterpolator())
                    .withEndAction(new ChatCardRunnable(this, 0))
                    .start();
        } else {
            finish();
        }
    }

    // ========================================================= 生命周期

    @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the card with the slide-out animation instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animateDismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent is replaced; the page and url stay as they were.
        setIntent(intent);
        AppLog.appendAndLog(new StringBuilder("chat card onNewIntent (reorder, keep page) conv="), conversationKey, "KeepAlive");
    }

    /**
     * -1 or 0 means no scroll position is waiting to be restored.
     */
    public int savedScrollY = -1;
    /**
     * Uptime in milliseconds after which a saved scroll position is dropped; 0 when none is saved.
     */
    public long resumeDeadline;

    @Override public final void onStart() {
        super.onStart();
        // Matches the webView.onPause in onStop.
        if (webView != null) webView.onResume();
        if (webView != null) {
            android.util.Log.i("KeepAlive", "chat card unfreeze conv=" + conversationKey
                    + " stack=" + CardStack.size());
        }
    }

    @Override public final void onStop() {
        super.onStop();
        if (webView != null) {
            // Uses 0 when there is no bridge, which skips restoring.
            savedScrollY = (bridge != null) ? bridge.scrollY : 0;
            // A position is kept for 8 seconds. For example, stopping at uptime 100000 with
            // scrollY 600 sets 108000; resuming at 107000 restores it, resuming at 109000 does
            // not.
            resumeDeadline = savedScrollY > 0 ? SystemClock.uptimeMillis() + 8000 : 0;
            webView.onPause();
            android.util.Log.i("KeepAlive", "chat card suspend conv=" + conversationKey
                    + " scrollY=" + savedScrollY + " stack=" + CardStack.size());
        }
    }

    @Override public final void onResume() {
        super.onResume();
        int restoreY = 0;
        if (savedScrollY > 0 && SystemClock.uptimeMillis() <= resumeDeadline) {
            restoreY = savedScrollY;
            savedScrollY = -1;
            resumeDeadline = 0;
        }
        if (webView != null && restoreY > 0) {
            // Waits 150 ms before ScrollRestoreTask runs.
            webView.postDelayed(new ScrollRestoreTask(restoreY, 0, this), 150);
        }
    }

    @Override public final void onDestroy() {
        // Clears current only when it still points here, so a newer card is not unset.
        CardStack.unregister(this);
        if (current == this) current = null;
        WebLoadGuard guard = webGuard;
        if (guard != null) {
            // Marks the guard destroyed and removes its timeout, check and retry callbacks and its
            // network callback, so none of them fire against the WebView destroyed below.
            guard.destroyed = true;
            guard.targetUrl = null;
            Handler handler = guard.handler;
            handler.removeCallbacks(guard.timeoutRunnable);
            handler.removeCallbacks(guard.checkRunnable);
            handler.removeCallbacks(guard.retryRunnable);
            ConnectivityManager.NetworkCallback callback = guard.networkCallback;
            ConnectivityManager connectivityManager;
            if (callback != null && (connectivityManager = guard.connectivityManager) != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(callback);
                } catch (Throwable ignored) { }
            }
            guard.networkCallback = null;
            webGuard = null;
        }

        clearLoadOverlay();
        if (webView != null) {
            // 先载入空白页，再移除子视图并销毁 WebView
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Skipped when the system destroys the activity without finishing it, so the snapshot
        // survives that case.
        if (isFinishing()) {
            getSharedPreferences("chat_card_snapshot", MODE_PRIVATE).edit().clear().apply();
        }
        super.onDestroy();
    }
}
