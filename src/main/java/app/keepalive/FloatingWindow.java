/*
 * Manages the service's overlay windows, all driven through the main-thread handler. Every window
 * goes through add and remove, which swallow failures and record success in a matching attached or
 * *Added flag that later removals check. The card's lifecycle runs showCard, then a load guarded
 * by a timeout and a network watch, ending in onPageFinished or onLoadError. Closing runs close,
 * animateOut, then onCollapsed, and pendingShow with viewportFrozen queues a reopen requested
 * mid-animation. The live instance is published statically for the picker callbacks and cleared by
 * destroy.
 */
package app.keepalive;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.cg8.BridgeFileChooserActivity;
import com.example.cg8.KeepAliveService;
import com.example.cg8.R;
import com.example.cg8.TeahouseActivity;

/**
 * 悬浮球与悬浮卡：服务持有的一组 TYPE_APPLICATION_OVERLAY 窗口——可拖动的球、点球弹出的菜单、提示气泡、
 * 卡片操作弹层（actionMenu）、设置面板（settingsPanel）、密码输入层（passwordDialog）、网页卡片（root + 自带桥的 WebView）
 * 和退场后留下的 1x1 保活像素。边距与颜色存在主界面的 "main" 偏好里（safe_top_dp / safe_bottom_dp，-1 为自动）。
 * 卡片也是网页桥的 FloatControl，网络恢复时重载加载失败的页面。
 */
public final class FloatingWindow extends ConnectivityManager.NetworkCallback implements Listener, View.OnKeyListener {
    /**
     * Set by the constructor; destroy clears it only if it still points here, so an older window's
     * destroy cannot wipe a newer one.
     */
    public static FloatingWindow instance;
    static final int TYPE = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    /**
     * Colour of the ball and tip, and the saved-colour fallback when none is stored.
     */
    static final int DEFAULT_COLOR = 0xFFB8893E;

    public final KeepAliveService service;
    public final Context context;
    /**
     * Main-thread handler for every posted and delayed task here; destroy empties it in one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WindowManager windowManager;
    public final float density;
    public final int touchSlop;
    public final Vibrator vibrator;
    public long lastFilterToastAt;
    /**
     * Built once and reused on every attach, so the ball keeps its position and size across detach
     * and reattach.
     */
    public final WindowManager.LayoutParams iconParams;
    public View icon;
    public final int iconSize;
    public FrameLayout rootView;
    /**
     * attached and rootAttached mirror whether add succeeded, so each matching remove runs only
     * while its view is in the window manager.
     */
    public boolean rootAttached, pendingShow, attached, collapsed = true, animating, longPressed, suppressed, iconHidden;
    public FloatingWindowTask stateTask, timeoutTask;
    public ValueAnimator translationAnimator, sizeAnimator, positionAnimator;
    public LinearLayout menuLayout;
    public boolean menuShown, menuOnRight;
    public ScrollView settingsPanel;
    public boolean settingsAdded;
    public View keepAliveView;
    public WindowManager.LayoutParams keepAliveParams;
    public boolean keepAliveAdded;
    public WebView webView;
    public JsBridge bridge;
    public LinearLayout contentLayer;
    public TextView titleView, noticeView, tipView;
    public View actionMenu, passwordDialog;
    public boolean tipAdded, actionMenuAdded, passwordDialogAdded, networkWatched;
    /**
     * viewportFrozen is true only while the card is fully shown; showCard and close use it to tell
     * a settled card from one still animating out.
     */
    public boolean webShown, pageLoaded, needsReload, blankPage, pendingSave, sessionReady, viewportFrozen;
    public String pendingUrl;
    public Runnable pendingRunnable;
    public EditText passwordInput;
    public boolean passwordShown;
    /**
     * colorMode 0 uses the default colours, 1 uses customColor.
     */
    public int colorMode, customColor = DEFAULT_COLOR;
    /**
     * -1 means automatic: use the measured insets, or the system dimension until insets arrive.
     */
    public int safeTopDp = -1, safeBottomDp = -1, insetTop = -1, insetBottom = -1;

    public FloatingWindow(KeepAliveService service) {
        this.service = service;
        this.context = service;
        windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        density = service.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(service).getScaledTouchSlop();
        vibrator = (Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE);
        // 52 dp; for example, 143 px at density 2.75.
        iconSize = (int) (52 * density);
        // Not focusable, so the ball never takes key input from the app behind; no-limits lets it
        // extend past the screen edge when half-hidden.
        iconParams = new WindowManager.LayoutParams(iconSize, iconSize, TYPE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        iconParams.gravity = Gravity.TOP | Gravity.START;
        // 初始贴右边、屏幕三分之一高处，菜单在球的左边
        iconParams.x = screenWidth() - iconSize;
        iconParams.y = screenHeight() / 3;
        // Prefs are loaded before the instance is published, so early callers see saved colours
        // and margins.
        loadPrefs();
        instance = this;
    }

    // ------------------------------------------------------------------ statics others call

    /** WebView 默认 UA 加上 App 标记；kind：0 悬浮卡，1 茶馆页，2 迷你页，3 聊天卡，4 推送弹层。 */
    public static String buildUserAgent(Context ctx, int kind) {
        String ua;
        // If getDefaultUserAgent throws, the JVM's http.agent property is used, or an empty string
        // when that is unset.
        try { ua = WebSettings.getDefaultUserAgent(ctx); } catch (Throwable t) { ua = System.getProperty("http.agent", ""); }
        // The kind number closes the string; the floating card passes 0, for example.
        return ua + " CG8App/1.0 CG8View/" + kind;
    }

    /** 去掉 float / embed 参数，浮窗链接就成了主程序茶馆页能打开的链接。 */
    public static String stripFloatParam(String url) {
        if (url == null) return null;
        // The first pattern removes a float= or embed= pair after ? or &, along with its trailing
        // &. The second drops a leftover ? or & before # or the end. For example, a?float=1&x=2
        // becomes a?x=2, and a?float=1 becomes a.
        return url.replaceAll("(?<=[?&])(?:float|embed)=[^&#]*&?", "").replaceAll("[?&]+(?=#|$)", "");
    }

    /** 选图结束后把为选图藏起来的卡片放回来：排在调用方随后投递的 image_picked 之后，卡片藏着时页面才收得到它。 */
    public static void requestRelayout() {
        FloatingWindow w = instance;
        // The nested post puts task 7 behind any messages queued after this call, which a single
        // post would not.
        if (w != null) w.handler.post(() -> w.handler.post(new FloatingWindowTask(w, 7)));
    }

    public static boolean isCollapseOnBack(Context ctx) {
        // Defaults to true when the key has never been written.
        return ctx.getSharedPreferences("keepalive_prefs", Context.MODE_PRIVATE).getBoolean("collapse_on_back", true);
    }

    public static WindowInsets applyInsets(FloatingWindow w, WindowInsets insets) {
        // API 30 and later read the status and navigation bars by type; older releases use the
        // combined system-window insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            w.insetTop = insets.getInsets(WindowInsets.Type.statusBars()).top;
            w.insetBottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        } else {
            w.insetTop = insets.getSystemWindowInsetTop();
            w.insetBottom = insets.getSystemWindowInsetBottom();
        }
        // The stored insets feed safeTopPx and safeBottomPx, so margins set to automatic follow
        // the real bars.
        w.applyContentMargins();
        return insets;
    }

    // ------------------------------------------------------------------ prefs and sizes

    public final SharedPreferences prefs() {
        return service.getSharedPreferences("main", Context.MODE_PRIVATE);
    }

    /**
     * Called at construction and again from reset, so pref changes made elsewhere take effect the
     * next time the ball is reset.
     */
    public final void loadPrefs() {
        SharedPreferences p = prefs();
        safeTopDp = p.getInt("safe_top_dp", -1);
        safeBottomDp = p.getInt("safe_bottom_dp", -1);
        colorMode = p.getInt("float_color_mode", 0);
        customColor = p.getInt("float_custom_color", DEFAULT_COLOR);
    }

    /**
     * Mode and colour are written in one edit, so a reload never sees one without the other.
     */
    public final void savePrefsColor() {
        prefs().edit().putInt("float_color_mode", colorMode).putInt("float_custom_color", customColor).apply();
    }

    public final void saveSafeArea() {
        prefs().edit().putInt("safe_top_dp", safeTopDp).putInt("safe_bottom_dp", safeBottomDp).apply();
    }

    public final int screenWidth() {
        return service.getResources().getDisplayMetrics().widthPixels;
    }

    public final int screenHeight() {
        return service.getResources().getDisplayMetrics().heightPixels;
    }

    /** 设定的 dp，-1 时取系统状态栏高度。 */
    public final int safeTopPx() {
        // Order: the fixed dp if set, else the measured status-bar inset, else the system
        // dimension. For example, safeTopDp 24 at density 3 gives 72 px whatever the insets are.
        return safeTopDp >= 0 ? Math.round(safeTopDp * density) : insetTop >= 0 ? insetTop : systemDimen("status_bar_height");
    }

    public final int safeBottomPx() {
        // Same order for the bottom. With safeBottomDp -1 and insetBottom 0 the result is 0,
        // because 0 counts as a measurement.
        return safeBottomDp >= 0 ? Math.round(safeBottomDp * density) : insetBottom >= 0 ? insetBottom : systemDimen("navigation_bar_height");
    }

    final int systemDimen(String name) {
        Resources res = service.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // An unknown resource name gives 0 instead of throwing.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public final void applyContentMargins() {
        // Does nothing until buildCard has created the content layer.
        if (contentLayer == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentLayer.getLayoutParams();
        lp.topMargin = safeTopPx();
        lp.bottomMargin = safeBottomPx();
        contentLayer.setLayoutParams(lp);
    }

    // ------------------------------------------------------------------ windows

    final boolean add(View v, WindowManager.LayoutParams lp) {
        // Every overlay goes through here. A refused add is logged and returns false, so the
        // caller's flag stays off.
        try { windowManager.addView(v, lp); return true; } catch (Throwable t) { Log.w("FloatingWindow", "addView failed", t); return false; }
    }

    final void remove(View v) {
        // Errors such as removing a view that is no longer attached are ignored, so teardown steps
        // can run in any order.
        try { windowManager.removeView(v); } catch (Throwable ignored) {}
    }

    final WindowManager.LayoutParams popupParams(int width, int flags) {
        // Popups wrap their content height and are placed from the top-left unless the caller
        // changes gravity.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, WindowManager.LayoutParams.WRAP_CONTENT, TYPE, flags, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.START;
        return lp;
    }

    final GradientDrawable round(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }

    // ------------------------------------------------------------------ ball and tip

    public final void attachIcon() {
        // 退场后只留保活像素，重新打开开关时 reset() 才放回球
        if (attached || iconHidden || keepAliveAdded) return;
        // The ball view is built once and reused; its DragTouchListener keeps per-gesture state in
        // the small arrays passed here.
        if (icon == null) {
            TextView ball = new TextView(service);
            ball.setText("茶");
            ball.setTextColor(Color.WHITE);
            ball.setTextSize(18);
            ball.setGravity(Gravity.CENTER);
            // Radius 0 is harmless because the shape becomes an oval on the next line.
            GradientDrawable bg = round(DEFAULT_COLOR, 0);
            bg.setShape(GradientDrawable.OVAL);
            ball.setBackground(bg);
            ball.setOnTouchListener(new DragTouchListener(this, new int[2], new float[2], new boolean[1]));
            icon = ball;
        }
        // The tip is shown only the first time the ball appears, because tipView stays set after
        // showTip.
        attached = add(icon, iconParams);
        if (attached && tipView == null) showTip();
    }

    public final void detachIcon() {
        // The menu and tip are placed beside the ball, so they go with it.
        removeMenu();
        removeTip();
        if (attached) remove(icon);
        attached = false;
    }

    public final void updateIconLayout() {
        if (attached) {
            try { windowManager.updateViewLayout(icon, iconParams); } catch (Throwable ignored) {}
        }
    }

    /** 拖动松手：贴到近的一边，收起时半藏在边外。 */
    public final void settleIcon() {
        int size = iconParams.width;
        // y is clamped so the whole ball stays on screen vertically.
        iconParams.y = Math.max(0, Math.min(iconParams.y, screenHeight() - size));
        // Snaps by the ball's centre. Example: width 1080, size 143, x 400 gives centre 471, which
        // is below 540, so the ball goes left and the menu opens to its right. A collapsed ball
        // then ends at translation -42.9 px, 30% off the edge.
        boolean left = iconParams.x + size / 2 < screenWidth() / 2;
        menuOnRight = left;
        float endTx = collapsed ? (left ? -0.3f : 0.3f) * size : 0f;
        // A running settle is cancelled so only the newest one drives the position.
        if (positionAnimator != null) positionAnimator.cancel();
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(220L);
        a.setInterpolator(new DecelerateInterpolator());
        // The updater gets the start and end x and the start and end translation, animated over
        // 220 ms.
        a.addUpdateListener(new OverlayAnimatorUpdater(this, iconParams.x, left ? 0 : screenWidth() - size, icon.getTranslationX(), endTx, 0));
        positionAnimator = a;
        a.start();
    }

    /** 球的大小随卡片展开/收起变化。 */
    public final void setCollapsed(boolean c) {
        collapsed = c;
        // webShown is true only while expanded with the card window attached.
        webShown = !c && rootAttached;
        // When expanded the ball shrinks to 80%; for example, 143 px becomes 114 px.
        int to = c ? iconSize : (int) (iconSize * 0.8f);
        // The state flags change even when the ball is detached or already the right size; only
        // the animation is skipped.
        if (!attached || iconParams.width == to) return;
        if (sizeAnimator != null) sizeAnimator.cancel();
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(180L);
        // The updater gets the old and new widths plus the ball's current centre point.
        a.addUpdateListener(new OverlayAnimatorUpdater(this, iconParams.width, to,
                iconParams.x + iconParams.width / 2f, iconParams.y + iconParams.height / 2f, 1));
        sizeAnimator = a;
        a.start();
    }

    /** 球第一次出现时旁边的提示，3 秒后消失。 */
    final void showTip() {
        TextView tip = new TextView(service);
        tip.setText("点按打开菜单，拖动可移动");
        tip.setTextSize(12);
        int pad = (int) (8 * density);
        tip.setPadding(pad, pad / 2, pad, pad / 2);
        tipView = tip;
        refreshTip();
        // Not touchable, so taps pass through the tip to whatever is below it.
        WindowManager.LayoutParams lp = popupParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Placed up to 180 dp left of the ball and one padding below it, clamped at the left
        // screen edge.
        lp.x = Math.max(0, iconParams.x - (int) (180 * density));
        lp.y = iconParams.y + iconParams.height + pad;
        tipAdded = add(tip, lp);
        // Posted on the shared handler, so destroy also cancels it.
        handler.postDelayed(new FloatingWindowTask(this, 1), 3000L);
    }

    public final boolean isTipShowing() {
        // tipView is never null when tipAdded is true, because showTip sets it before adding.
        return tipAdded && tipView.getVisibility() == View.VISIBLE;
    }

    public final void hideTip() {
        if (tipView != null) tipView.setVisibility(View.GONE);
    }

    public final void removeTip() {
        if (tipAdded) remove(tipView);
        tipAdded = false;
    }

    /** 颜色改动后刷新：提示气泡与卡片框用自定义色，默认模式下卡片取网页背景色。 */
    public final void refreshTip() {
        int c = colorMode == 1 ? customColor : DEFAULT_COLOR;
        if (tipView != null) {
            tipView.setBackground(round(c, 10 * density));
            // Luminance above 0.5 picks near-black text; otherwise white.
            tipView.setTextColor(Color.luminance(c) > 0.5f ? 0xFF111111 : Color.WHITE);
        }
        if (contentLayer == null) return;
        // In default mode white is only a placeholder until the page's body colour comes back from
        // the script below.
        int frame = colorMode == 1 ? customColor : Color.WHITE;
        contentLayer.setBackgroundColor(frame);
        // A frame under half alpha also gets dark text, whatever its colour.
        titleView.setTextColor(Color.luminance(frame) > 0.5f || Color.alpha(frame) < 128 ? 0xFF111111 : Color.WHITE);
        // Sampling is requested only once the page has finished loading.
        if (colorMode == 0 && webView != null && pageLoaded) {
            webView.evaluateJavascript("getComputedStyle(document.body).backgroundColor", new BackgroundSampler(this));
        }
    }

    // ------------------------------------------------------------------ popups

    public final void removeMenu() {
        if (menuShown) remove(menuLayout);
        menuShown = false;
    }

    /** 卡片标题栏“⋯”弹出的操作层。 */
    public final void showActionMenu() {
        // Any open action menu is removed first, so repeated taps never stack popups.
        removeActionMenu();
        String[] labels = {"刷新", "填入密码", "悬浮窗设置"};
        // Labels and listeners are paired by index: refresh, fill password, settings.
        View.OnClickListener[] listeners = {new FloatingClickListener(this, 6), new FloatingWindowTask(this, 3), new FloatingClickListener(this, 5)};
        LinearLayout list = new LinearLayout(service);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(round(Color.WHITE, 12 * density));
        int pad = (int) (14 * density);
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(service);
            item.setText(labels[i]);
            item.setTextSize(15);
            item.setTextColor(0xFF222222);
            item.setPadding(pad, pad * 3 / 4, pad * 3, pad * 3 / 4);
            item.setOnClickListener(listeners[i]);
            list.addView(item);
        }
        // With FLAG_WATCH_OUTSIDE_TOUCH the list receives an outside event when the user taps
        // elsewhere, which this listener handles.
        list.setOnTouchListener(new OutsideTouchDismissListener(this, 2));
        WindowManager.LayoutParams lp = popupParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Anchored top-right, 8 dp from the edge and just under the 44 dp card header below the
        // safe top.
        lp.gravity = Gravity.TOP | Gravity.END;
        lp.x = (int) (8 * density);
        lp.y = safeTopPx() + (int) (44 * density);
        actionMenu = list;
        actionMenuAdded = add(list, lp);
    }

    public final void removeActionMenu() {
        if (actionMenuAdded) remove(actionMenu);
        actionMenuAdded = false;
    }

    public final void removeSettingsPanel() {
        if (settingsAdded) remove(settingsPanel);
        settingsAdded = false;
    }

    /** 密码输入层：只收可打印 ASCII，“填入”交给网页的 __cg8FillPw。 */
    public final void showPasswordDialog() {
        removePasswordDialog();
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(service);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(round(Color.WHITE, 16 * density));
        box.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(service);
        title.setText("填入密码");
        title.setTextSize(16);
        title.setTextColor(0xFF111111);
        box.addView(title);
        LinearLayout row = new LinearLayout(service);
        EditText input = new EditText(service);
        input.setSingleLine(true);
        input.setHint("密码");
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new ControlCharFilter(this)});
        // Each new dialog starts masked, undoing any earlier show toggle.
        passwordShown = false;
        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordInput = input;
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView toggle = new TextView(service);
        toggle.setText(service.getString(R.string.toggle_show));
        toggle.setPadding(pad / 2, pad / 2, 0, pad / 2);
        toggle.setOnClickListener(new ClickActions(this, toggle, 2));
        row.addView(toggle);
        box.addView(row);
        LinearLayout actions = new LinearLayout(service);
        Button cancel = new Button(service);
        cancel.setText("取消");
        cancel.setOnClickListener(new FloatingClickListener(this, 10));
        Button fill = new Button(service);
        fill.setText("填入");
        fill.setOnClickListener(new FloatingClickListener(this, 12));
        actions.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        actions.addView(fill, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        box.addView(actions);
        // This window is focusable, which the EditText needs for typing; the content behind it is
        // dimmed by 40%.
        WindowManager.LayoutParams lp = popupParams((int) (300 * density), WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        // Requests the keyboard as soon as the dialog gains focus.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        passwordDialog = box;
        passwordDialogAdded = add(box, lp);
    }

    public final void removePasswordDialog() {
        if (passwordDialogAdded) remove(passwordDialog);
        passwordDialogAdded = false;
    }

    // ------------------------------------------------------------------ web card

    final void buildCard() {
        FrameLayout root = new FrameLayout(service);
        root.setOnApplyWindowInsetsListener(new InsetsListener(1, this));
        LinearLayout content = new LinearLayout(service);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(service);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        TextView title = new TextView(service);
        title.setText("茶馆吧");
        title.setTextSize(16);
        title.setSingleLine(true);
        title.setPadding(pad, 0, pad, 0);
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        String[] labels = {"⋯", "×"};
        // ⋯ opens the action menu; × runs the same listener action that closeFloatWindow reuses.
        View.OnClickListener[] listeners = {new FloatingWindowTask(this, 2), new FloatingClickListener(this, 7)};
        for (int i = 0; i < 2; i++) {
            TextView b = new TextView(service);
            b.setText(labels[i]);
            b.setTextSize(20);
            b.setTextColor(0xFF888888);
            b.setPadding(pad, 0, pad, 0);
            b.setOnClickListener(listeners[i]);
            header.addView(b);
        }
        // The header is 44 dp tall; the action menu's y offset uses the same height.
        content.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        FrameLayout body = new FrameLayout(service);
        TextView notice = new TextView(service);
        notice.setGravity(Gravity.CENTER);
        notice.setTextColor(0xFF555555);
        notice.setBackgroundColor(Color.WHITE);
        // The notice starts hidden and covers the page only after showNotice; its tap listener is
        // the retry path.
        notice.setVisibility(View.GONE);
        notice.setOnClickListener(new FloatingClickListener(this, 1));
        body.addView(notice, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 makes the body fill whatever the header leaves.
        content.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView = root;
        contentLayer = content;
        titleView = title;
        noticeView = notice;
    }

    final void createWebView() {
        // The card is built lazily, once, before the first WebView is inserted into its body.
        if (rootView == null) buildCard();
        WebView wv = new WebView(service);
        wv.setBackgroundColor(Color.WHITE);
        WebSettings s = wv.getSettings();
        s.setUserAgentString(buildUserAgent(service, 0));
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        bridge = new JsBridge(service, this, null, null, null);
        bridge.origin = "tea";
        // One bridge object is exposed under two JavaScript names, so pages using either name
        // reach the same methods.
        wv.addJavascriptInterface(bridge, "cg8App");
        wv.addJavascriptInterface(bridge, "AppBridge");
        JsBridge.attachLongClickListener(bridge, wv);
        // Kind 2 sends page-finished events back to onPageFinished here.
        wv.setWebViewClient(new SwitchWebViewClient(2, this));
        // Key presses in the page go to onKey, which takes over the back key.
        wv.setOnKeyListener(this);
        ((ViewGroup) noticeView.getParent()).addView(wv, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView = wv;
    }

    /** 展开卡片：没有 WebView 时新建并加载 pendingUrl（或首页），needsReload 时重新加载。 */
    public final void showCard() {
        removeMenu();
        // 收起动画还没走完：等它结束再展开
        if (rootAttached && !viewportFrozen) {
            // onCollapsed sees pendingShow and calls showCard again once the card is removed.
            pendingShow = true;
            return;
        }
        // URL choice: a pending URL wins; a fresh view without one loads the mini page with
        // float=1; an existing view without one reloads. openMessage sets pendingUrl, so that URL
        // loads even on a reused view.
        boolean fresh = webView == null;
        if (fresh) createWebView();
        if (fresh || needsReload) {
            hideNotice();
            String url = pendingUrl != null ? pendingUrl : fresh ? MainSiteMatcher.buildMiniUrl(service, "float=1") : null;
            pendingUrl = null;
            // Cleared before loading so that this load's onPageFinished is not skipped by
            // needsReload.
            needsReload = false;
            pageLoaded = false;
            if (url == null) webView.reload(); else webView.loadUrl(url);
            // Each load gets a fresh timeout and a network watch, which onPageFinished later
            // drops.
            armTimeout();
            registerNetwork();
        }
        if (!rootAttached) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, TYPE,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP | Gravity.START;
            // Without FLAG_NOT_FOCUSABLE the page can take the keyboard, and ADJUST_RESIZE shrinks
            // the card above it.
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            // If the card window cannot be added, the method stops before marking anything as
            // shown.
            if (!(rootAttached = add(rootView, lp))) return;
            // 熄屏时暂停过的页面接着跑
            webView.onResume();
            webView.resumeTimers();
            // 球留在卡片上面
            if (attached) {
                // Removing and re-adding gives the ball a newer window, which draws over the card.
                remove(icon);
                attached = add(icon, iconParams);
            }
            // Starts transparent at 92% scale and grows over 200 ms; setListener(null) drops the
            // collapse listener that animateOut left on this animator.
            rootView.setAlpha(0f);
            rootView.setScaleX(0.92f);
            rootView.setScaleY(0.92f);
            rootView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200L).setListener(null).start();
        }
        suppressed = false;
        // Marks the card as settled; close animates out only when this is true.
        viewportFrozen = true;
        applyContentMargins();
        refreshTip();
        // The ball shrinks, and webShown turns true because rootAttached is now set.
        setCollapsed(false);
    }

    /** 收起卡片，网页留着，下次展开不用重载。 */
    public final void close() {
        removeActionMenu();
        removePasswordDialog();
        removeSettingsPanel();
        if (rootAttached) {
            // While a collapse is already running, viewportFrozen is false and a second close does
            // nothing.
            if (viewportFrozen) animateOut(null);
        } else {
            // With no card window, only the ball size is restored.
            setCollapsed(true);
        }
    }

    /** 卡片缩到球上，CollapseEndListener 接着移除它并执行 end。 */
    public final void animateOut(Runnable end) {
        viewportFrozen = false;
        webShown = false;
        pendingShow = false;
        // The target translation moves the card's centre onto the ball's centre. For example, a
        // 1080x2400 card with the ball at 937, 800 and size 143 moves by 468.5 and -328.5.
        int w = rootView.getWidth(), h = rootView.getHeight();
        rootView.animate().cancel();
        rootView.animate().scaleX(0.08f).scaleY(0.08f).alpha(0f)
                .translationX(iconParams.x + iconSize / 2f - w / 2f).translationY(iconParams.y + iconSize / 2f - h / 2f)
                .setDuration(200L).setListener(new CollapseEndListener(this, end, w, h)).start();
    }

    /** 收起动画结束（TaskRunnable 10）。 */
    public final void onCollapsed(Runnable end) {
        // Cleared first so later animations on this view do not call back into the collapse end.
        rootView.animate().setListener(null);
        // The window is removed first, then its transforms are restored, so the next showCard
        // starts from normal geometry.
        removeRoot();
        rootView.setScaleX(1f);
        rootView.setScaleY(1f);
        rootView.setTranslationX(0f);
        rootView.setTranslationY(0f);
        rootView.setAlpha(1f);
        setCollapsed(true);
        if (end != null) end.run();
        // Runs a showCard that arrived during the animation.
        if (pendingShow) {
            pendingShow = false;
            showCard();
        }
    }

    public final void removeRoot() {
        if (rootAttached) remove(rootView);
        rootAttached = false;
        viewportFrozen = false;
        webShown = false;
    }

    public final void hideNotice() {
        if (noticeView != null) noticeView.setVisibility(View.GONE);
    }

    final void showNotice(String text) {
        noticeView.setText(text);
        noticeView.setVisibility(View.VISIBLE);
    }

    /** 加载失败或超时后重试。 */
    public final void resume() {
        // Makes showCard's URL choice load pendingUrl or reload the current page, even when the
        // view exists.
        needsReload = true;
        showCard();
    }

    public final void openMessage(String url) {
        // needsReload forces the load even when the WebView already exists.
        pendingUrl = url;
        needsReload = true;
        showCard();
    }

    public final void destroyWebView() {
        // A queued pendingRunnable is cancelled before the view it belongs with is destroyed.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        WebView wv = webView;
        if (wv == null) return;
        webView = null;
        pageLoaded = false;
        // 休眠或挂起后再展开时回到同一页
        if (pendingUrl == null) pendingUrl = wv.getUrl();
        try {
            ((ViewGroup) wv.getParent()).removeView(wv);
            wv.stopLoading();
            wv.destroy();
        } catch (Throwable ignored) {}
    }

    final void armTimeout() {
        cancelTimeout();
        timeoutTask = new FloatingWindowTask(this, 0);
        // 30 s when web_mode is 1 (also the default), otherwise 15 s.
        handler.postDelayed(timeoutTask, AppUtils.launcherPrefs(context).getInt("web_mode", 1) == 1 ? 30000L : 15000L);
    }

    public final void cancelTimeout() {
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        timeoutTask = null;
    }

    final void registerNetwork() {
        // networkWatched guards against registering the same callback twice.
        if (networkWatched) return;
        try {
            service.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(this);
            networkWatched = true;
        } catch (Throwable t) {
            Log.w("FloatingWindow", "network callback failed", t);
        }
    }

    public final void unregisterNetwork() {
        if (!networkWatched) return;
        networkWatched = false;
        // The flag is cleared before unregistering, so a failed call still counts as unregistered.
        try { service.getSystemService(ConnectivityManager.class).unregisterNetworkCallback(this); } catch (Throwable ignored) {}
    }

    @Override
    public final void onAvailable(Network network) {
        // The callback can run off the main thread, so the retry work (task 9) is posted to the
        // handler.
        handler.post(new FloatingWindowTask(this, 9));
    }

    /** SwitchWebViewClient kind 2. */
    public final void onPageFinished() {
        cancelTimeout();
        // A load that still needs a reload, such as the finish that follows an error, is not
        // counted as loaded.
        if (needsReload) return;
        pageLoaded = true;
        blankPage = false;
        hideNotice();
        // Once a page has loaded there is nothing to retry, so the network watch ends.
        unregisterNetwork();
        refreshTip();
    }

    public final void onLoadError() {
        cancelTimeout();
        // needsReload makes the next showCard reload, and the notice covers the failed page.
        needsReload = true;
        showNotice("加载失败，点此重试");
    }

    public final void reset() {
        loadPrefs();
        // Removing the keep-alive pixel lets attachIcon put the ball back, because it refuses
        // while the pixel is added.
        if (keepAliveAdded) remove(keepAliveView);
        keepAliveAdded = false;
        ValueAnimator[] running = {translationAnimator, sizeAnimator, positionAnimator};
        // All three animators are cancelled and cleared, so none keeps running after the reset.
        for (ValueAnimator a : running) if (a != null) a.cancel();
        translationAnimator = sizeAnimator = positionAnimator = null;
        animating = false;
        longPressed = false;
        if (icon != null) {
            icon.setScaleX(1f);
            icon.setScaleY(1f);
            icon.setTranslationX(0f);
        }
        // Size follows the collapsed state, then x and y are clamped so the whole ball is on
        // screen. For example, x 1000 with width 143 on a 1080 px screen becomes 937.
        iconParams.width = iconParams.height = collapsed ? iconSize : (int) (iconSize * 0.8f);
        iconParams.x = Math.max(0, Math.min(iconParams.x, screenWidth() - iconParams.width));
        iconParams.y = Math.max(0, Math.min(iconParams.y, screenHeight() - iconParams.height));
        updateIconLayout();
    }

    public final void destroy() {
        removeActionMenu();
        removeSettingsPanel();
        removePasswordDialog();
        cancelTimeout();
        unregisterNetwork();
        removeRoot();
        // The card window is removed before the page is destroyed; destroyWebView also saves the
        // current URL into pendingUrl.
        destroyWebView();
        detachIcon();
        if (keepAliveAdded) remove(keepAliveView);
        keepAliveAdded = false;
        // Drops every task still queued on the shared handler, such as the tip and timeout tasks.
        handler.removeCallbacksAndMessages(null);
        if (instance == this) instance = null;
    }

    // ------------------------------------------------------------------ back key and page bridge

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        // Only key-up posts the back action. Both down and up are consumed, so the WebView never
        // handles back itself.
        if (event.getAction() == KeyEvent.ACTION_UP) handler.post(new WebBackRunnable(this, 1));
        return true;
    }

    /** enlargeChat：在主程序茶馆页打开当前页，收起卡片。 */
    @Override
    public final void enlargeChat() {
        // The current page URL, or null when there is no page, in which case the activity receives
        // a null extra.
        String url = webView == null ? null : webView.getUrl();
        try {
            service.startActivity(new Intent(service, TeahouseActivity.class).putExtra("open_url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Throwable t) {
            Log.w("FloatingWindow", "enlarge failed", t);
        }
        // The card collapses whether or not the activity started.
        close();
    }

    /** closeFloatWindow：关掉网页并收起。 */
    @Override
    public final void closeFloatWindow() {
        // Reuses the × button's action, with rootView as the clicked view.
        new FloatingClickListener(this, 7).onClick(rootView);
    }

    /** hideWindow / closeWindow：收起。 */
    @Override
    public final void hideWindow() {
        close();
    }

    @Override
    public final void closeWindow() {
        close();
    }

    /** pickImage：选图页在浮窗下面，先藏起卡片，选完由 requestRelayout 放回。 */
    @Override
    public final void pickImage() {
        // Task 4 runs on the handler and hides the card before the picker opens, since the picker
        // appears beneath the overlay.
        handler.post(new FloatingWindowTask(this, 4));
        BridgeFileChooserActivity.launchPicker(service, "image/*", true);
    }

    @Override
    public final void pickImages(int maxItems, int maxEdge, String compress, String reqId, boolean original) {
        handler.post(new FloatingWindowTask(this, 4));
        BridgeFileChooserActivity.launchPickerWithOptions(service, "image/*", true, maxItems, compress, original, maxEdge, reqId);
    }

    /** setCardTitle。 */
    @Override
    public final void setCardTitle(String title) {
        // Ignored until buildCard has created the title; blank titles leave the old text.
        if (titleView != null && title != null && !title.trim().isEmpty()) titleView.setText(title.trim());
    }
}
