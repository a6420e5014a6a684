/*
 * Routes each click on the floating overlay's views to one branch chosen by the action code fixed
 * at construction, and every branch works directly on the shared FloatingWindow's fields and its
 * remove and show methods. Code 3 tears down the whole overlay but keeps a 1x1 untouchable view
 * attached through the window manager. Codes 4 and 9 close the overlay before launching
 * MainActivity. Code 5 builds the settings panel and wires its seek bars and buttons to helper
 * listeners that hold the same window; its Done and App-settings buttons get new instances of this
 * class with codes 8 and 9.
 */
package app.keepalive;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.CounterStates;

import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;

import org.json.JSONObject;

/**
 * Click handlers for FloatingWindow, selected by {@code action}.
 */
public final class FloatingClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Codes 0 to 11 have their own cases, and any other value
     * falls to the default password-fill branch.
     */
    public final int action;
    public final FloatingWindow window;

    public FloatingClickListener(FloatingWindow window, int action) {
        this.action = action;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Dismiss for the notice: the static UpdateManager.latestInfo is cleared as well as
            // the notice view being hidden.
            case 0: {
                UpdateManager.latestInfo = null;
                window.hideNotice();
                break;
    }
            case 1: { // resume
                window.resume();
                break;
    }
            case 2: {
                window.removeMenu();
                window.showCard();
                break;
    }
            case 3: { // retire
                window.removeMenu();
                // 退场：原生整套浮窗（WebView / UI / 卡片 / 图标）全部移除；仅保留一个 1x1 透明 keep-alive stub
                window.removeMenu();
                window.removeActionMenu();
                window.removeSettingsPanel();
                window.hideNotice();
                window.removePasswordDialog();
                // Both animators are cancelled before the root and icon are removed, so no further
                // update ticks write into layout params of views being taken off the screen.
                if (window.sizeAnimator != null) { window.sizeAnimator.cancel(); window.sizeAnimator = null; }
                if (window.positionAnimator != null) { window.positionAnimator.cancel(); window.positionAnimator = null; }
                if (window.rootAttached) {
                    window.pendingShow = false;
                    window.removeRoot();
                }
                window.destroyWebView();
                // The WebView is destroyed, so the load and reload flags are cleared with it and a
                // later show starts from an unloaded state.
                window.suppressed = false;
                window.pageLoaded = false;
                window.needsReload = false;
                window.blankPage = false;
                window.pendingSave = false;
                window.reset();
                window.detachIcon();
                window.removeTip();
                // 补回 keep-alive stub
                KeepAliveService service = window.service;
                // keepAliveAdded stops the stub from being added twice. The view and its params
                // are created only on the first retire and are reused on later ones.
                if (!window.keepAliveAdded) {
                    if (window.keepAliveView == null) {
                        window.keepAliveView = new View(service);
                        // The window is not focusable and not touchable, so it takes no key or
                        // touch input and touches pass to whatever is beneath. It sits at the
                        // top-left corner with no layout limits.
                        window.keepAliveParams = new WindowManager.LayoutParams(1, 1,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                PixelFormat.TRANSLUCENT);
                        window.keepAliveParams.gravity = Gravity.TOP | Gravity.START;
                        window.keepAliveParams.x = 0; window.keepAliveParams.y = 0;
                    }
                    // keepAliveAdded is set only after addView returns. If the add throws, the
                    // error is dropped and the flag stays false, so the next retire tries again.
                    try { window.windowManager.addView(window.keepAliveView, window.keepAliveParams); window.keepAliveAdded = true; }
                    catch (Throwable error1) {}
                }
                // 悬浮窗开关保持为 OFF
                AppUtils.setOverlayEnabled(service, false);
                // Stores the user's off choice in launcher prefs in addition to the
                // overlay-enabled flag cleared just above.
                AppUtils.launcherPrefs(service).edit().putBoolean("overlay_user_off", true).apply();
                // A failure in CounterStates is ignored so it cannot abort the rest of the retire
                // path.
                try { CounterStates.onDismiss(); } catch (Throwable error4) {}
                Log.i("FloatingWindow", "retire -> keep-alive stub only (overlay UI removed)");
                break;
    }
            case 4: { // openApp
                KeepAliveService service = window.service;
                window.removeActionMenu();
                // Any failure while hiding the overlay or starting the activity is logged and
                // swallowed, so the click never throws.
                try {
                    // 打开 App 前先把整套悬浮窗 UI（阴影/背板/卡片）一并隐藏
                    window.removeActionMenu(); window.removeSettingsPanel(); window.hideNotice();
                    if (window.rootAttached) window.close();
                    Intent openApp = new Intent(service, MainActivity.class);
                    // NEW_TASK is required because the start comes from a Service context.
                    // SINGLE_TOP reuses a MainActivity that is already on top instead of stacking
                    // another one.
                    openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    service.startActivity(openApp);
                    Log.i("FloatingWindow", "long-press -> open MainActivity (web hidden first)");
                } catch (Throwable error2) { Log.w("FloatingWindow", "openApp failed", error2); }
                break;
    }
            case 5: { // showSettings
                window.removeActionMenu();
                window.removeActionMenu();
                // The old panel is removed and nulled first, so the null check below always passes
                // and the panel is rebuilt from the current insets and color each time.
                if (window.settingsPanel != null) { window.removeSettingsPanel(); window.settingsPanel = null; }
                float density = window.density;
                if (window.settingsPanel == null) {
                    // pad is 16 dp converted to pixels and truncated. At density 2.75 that is
                    // (int) 44.0 = 44.
                    int pad = (int) (16 * density);
                    KeepAliveService service = window.service;
                    LinearLayout layout = new LinearLayout(service);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    GradientDrawable card = new GradientDrawable();
                    card.setColor(0xFFFFFFFF); card.setCornerRadius(16 * density); layout.setBackground(card);
                    layout.setPadding(pad, pad, pad, pad);
                    TextView title = new TextView(service); title.setText("悬浮窗设置");
                    title.setTextSize(16); title.setTextColor(0xFF111111); title.setPadding(0, 0, 0, pad); layout.addView(title);
                    // 状态栏边距
                    TextView statusLabel = new TextView(service); statusLabel.setTextSize(14); statusLabel.setTextColor(0xFF555555); layout.addView(statusLabel);
                    // Progress is measured in dp: the pixel inset is divided by density, rounded,
                    // and capped at the max of 200. For example, 96 px at density 3 gives 32.
                    final SeekBar statusSeek = new SeekBar(service); statusSeek.setMax(200); statusSeek.setProgress(Math.min(200, Math.round(window.safeTopPx() / density))); layout.addView(statusSeek);
                    // 底部按钮边距
                    TextView bottomLabel = new TextView(service); bottomLabel.setTextSize(14); bottomLabel.setTextColor(0xFF555555); layout.addView(bottomLabel);
                    final SeekBar bottomSeek = new SeekBar(service); bottomSeek.setMax(200); bottomSeek.setProgress(Math.min(200, Math.round(window.safeBottomPx() / density))); layout.addView(bottomSeek);
                    // One listener instance serves both bars. It is given the status bar and both
                    // labels.
                    SeekBar.OnSeekBarChangeListener seekListener = new InsetSeekBarListener(window, statusSeek, statusLabel, bottomLabel);
                    statusSeek.setOnSeekBarChangeListener(seekListener); bottomSeek.setOnSeekBarChangeListener(seekListener);
                    // Labels are filled here by hand because setProgress ran before the listener
                    // was attached, so no change callback fired.
                    statusLabel.setText("状态栏边距：" + statusSeek.getProgress() + " dp");
                    bottomLabel.setText("底部按钮边距：" + bottomSeek.getProgress() + " dp");
                    // 分隔线
                    View colorRule = new View(service); colorRule.setBackgroundColor(0xFFEEEEEE);
                    LinearLayout.LayoutParams ruleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    ruleParams.setMargins(0, pad, 0, (int) (8 * density));
                    layout.addView(colorRule, ruleParams);
                    TextView colorArrow = new TextView(service); colorArrow.setText("悬浮窗颜色");
                    colorArrow.setTextSize(15); colorArrow.setTextColor(0xFF111111);
                    colorArrow.setPadding(0, 0, 0, (int) (8 * density)); layout.addView(colorArrow);
                    // 默认 / 自定义 切换按钮
                    LinearLayout themeRow = new LinearLayout(service); themeRow.setOrientation(LinearLayout.HORIZONTAL);
                    Button lightBtn = new Button(service); lightBtn.setText("默认");
                    Button darkBtn = new Button(service); darkBtn.setText("自定义");
                    themeRow.addView(lightBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    themeRow.addView(darkBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    layout.addView(themeRow);
                    // 颜色子面板：预设色块与 ARGB 滑块
                    final LinearLayout dropPanel = new LinearLayout(service);
                    dropPanel.setOrientation(LinearLayout.VERTICAL);
                    dropPanel.setPadding(0, (int) (8 * density), 0, 0);
                    // customColor is split into its alpha, red, green and blue bytes by shifting
                    // and masking. For example, 0x80FF0000 gives {128, 255, 0, 0}. The same array
                    // is passed to both ColorPickerUpdater and ColorSeekListener.
                    final int[] argb = {(window.customColor >>> 24) & 0xFF, (window.customColor >>> 16) & 0xFF, (window.customColor >>> 8) & 0xFF, window.customColor & 0xFF};
                    final String[] argbName = {"A(透明度)", "R(红)", "G(绿)", "B(蓝)"};
                    final TextView[] argbLabel = new TextView[4]; final SeekBar[] argbSeek = new SeekBar[4];
                    // 实时色块
                    final View swatch = new View(service);
                    GradientDrawable sw = new GradientDrawable(); sw.setShape(GradientDrawable.OVAL); sw.setColor(window.customColor); swatch.setBackground(sw);
                    dropPanel.addView(swatch, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
                    // 刷新 ARGB 标签与预览色块
                    final ColorPickerUpdater labels = new ColorPickerUpdater(window, argb, argbSeek, argbLabel, argbName, swatch);
                    // 刷新切换按钮状态与子面板
                    final ThemeToggleUpdater themeToggle = new ThemeToggleUpdater(window, lightBtn, darkBtn, dropPanel);
                    // 预设标签
                    TextView lightLbl = new TextView(service); lightLbl.setText("预设"); lightLbl.setTextSize(13); lightLbl.setTextColor(0xFF888888); lightLbl.setPadding(0, (int) (6 * density), 0, (int) (2 * density)); dropPanel.addView(lightLbl);
                    // 10 色预设，5 列 × 2 行
                    final int[] lightPresets = {0xFFB8893E, 0xFF7BA05B, 0xFF5B8DB8, 0xFFC0553F, 0xFF9AA0A6, 0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFF43A047, 0xFF1E88E5};
                    int cell = (int) (36 * density);
                    // Builds two rows of five: row takes the values 0 and 5, and each swatch reads
                    // lightPresets[row + col]. The row + col < 10 check keeps the index inside the
                    // ten-entry array.
                    for (int row = 0; row < 10; row += 5) {
                        LinearLayout pr = new LinearLayout(service); pr.setOrientation(LinearLayout.HORIZONTAL);
                        for (int col = 0; col < 5 && row + col < 10; col++) {
                            final int c = lightPresets[row + col];
                            // Each swatch gets its own listener holding its color c, plus the
                            // shared label and toggle updaters.
                            final ColorPickClick predefined = new ColorPickClick(window, c, labels, themeToggle);
                            View dot = new View(service); dot.setLayoutParams(new LinearLayout.LayoutParams(cell, cell));
                            GradientDrawable dotBg = new GradientDrawable(); dotBg.setColor(c); dotBg.setCornerRadius(6 * density);
                            // 白色加描边
                            if (c == 0xFFFFFFFF) dotBg.setStroke((int) (1.5 * density), 0xFFCCCCCC);
                            dot.setBackground(dotBg);
                            ((LinearLayout.LayoutParams) dot.getLayoutParams()).setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
                            dot.setOnClickListener(predefined);
                            pr.addView(dot);
                        }
                        dropPanel.addView(pr);
                    }
                    // 自定义 ARGB 滑块
                    TextView customHint = new TextView(service); customHint.setText("自定义（拖动调 A/R/G/B，可做出半透明/透明色）"); customHint.setTextSize(13); customHint.setTextColor(0xFF888888); customHint.setPadding(0, (int) (6 * density), 0, (int) (2 * density)); dropPanel.addView(customHint);
                    // One listener serves all four ARGB bars. It receives the bar array, the argb
                    // values, the labels and the swatch, and it shares themeToggle with the
                    // buttons.
                    final SeekBar.OnSeekBarChangeListener argbListener = new ColorSeekListener(window, argbSeek, argb, argbLabel, argbName, swatch, themeToggle);
                    for (int i = 0; i < 4; i++) {
                        final int idx = i; TextView lab = new TextView(service); lab.setTextSize(13); lab.setTextColor(0xFF555555); lab.setText(argbName[idx] + "：" + argb[idx]); argbLabel[idx] = lab; dropPanel.addView(lab);
                        // A max of 255 matches one color byte. As with the inset bars, progress is
                        // set before the listener is attached, so building the panel fires no
                        // callback.
                        SeekBar s = new SeekBar(service); s.setMax(255); s.setProgress(argb[idx]); s.setOnSeekBarChangeListener(argbListener); argbSeek[idx] = s; dropPanel.addView(s);
                    }
                    // Both buttons share themeToggle and differ only in the ClickActions code: 0
                    // for default and 1 for custom.
                    lightBtn.setOnClickListener(new ClickActions(window, themeToggle, 0));
                    darkBtn.setOnClickListener(new ClickActions(window, themeToggle, 1));
                    layout.addView(dropPanel);
                    LinearLayout actions = new LinearLayout(service); actions.setOrientation(LinearLayout.HORIZONTAL); actions.setPadding(0, pad, 0, 0);
                    Button reset = new Button(service); reset.setText("重置默认"); reset.setOnClickListener(new PaddingSeekClick(window, statusSeek, bottomSeek, statusLabel, bottomLabel));
                    Button close = new Button(service); close.setText("完成"); close.setOnClickListener(new FloatingClickListener(window, 8));
                    actions.addView(reset, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    actions.addView(close, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    layout.addView(actions);
                    Button openSettings = new Button(service); openSettings.setText("进入 App 设置页");
                    openSettings.setOnClickListener(new FloatingClickListener(window, 9));
                    LinearLayout.LayoutParams settingsLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    settingsLp.topMargin = (int) (4 * density); layout.addView(openSettings, settingsLp);
                    // 用当前颜色刷新一次
                    labels.run();
                    themeToggle.run();
                    final ScrollView scroll = new ScrollView(service);
                    scroll.setBackgroundColor(Color.TRANSPARENT);
                    scroll.addView(layout, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Touches on the scroll view go to OutsideTouchDismissListener with code 3.
                    // Together with FLAG_WATCH_OUTSIDE_TOUCH below, this lets the panel see taps
                    // that land outside it.
                    scroll.setOnTouchListener(new OutsideTouchDismissListener(window, 3));
                    window.settingsPanel = scroll;
                }
                if (window.settingsPanel != null) {
                    // 高取屏幕高度的 82%，最少 320dp；宽 300dp，距顶 70dp
                    int rh = (int) (window.screenHeight() * 0.82f);
                    int minHpx = (int) (320 * density); if (rh < minHpx) rh = minHpx;
                    // NOT_FOCUSABLE leaves key input with the window underneath.
                    // WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE events for taps elsewhere on the
                    // screen.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                            (int) (300 * density), rh,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                            PixelFormat.TRANSLUCENT);
                    lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    lp.x = 0;
                    lp.y = (int) (70 * density);
                    // settingsAdded is set only if addView succeeds. A failed add leaves the panel
                    // built but not shown, and the error is dropped.
                    try { window.windowManager.addView(window.settingsPanel, lp); window.settingsAdded = true; } catch (Throwable error2) {}
                }
                break;
    }
            case 6: { // reload
                window.removeActionMenu();
                // Reloads only when a WebView exists and the root is attached. Otherwise showCard
                // is called to bring the card back.
                if (window.webView != null && window.rootAttached) window.webView.reload(); else window.showCard();
                break;
    }
            case 7: {
                window.removeActionMenu();
                window.suppressed = false; window.pendingSave = false;
                window.cancelTimeout();
                window.unregisterNetwork();
                // With the root attached, teardown is handed to animateOut together with
                // FloatingWindowTask code 10. Without a root, the WebView is destroyed and the
                // window collapsed right away.
                if (window.rootAttached) {
                    window.animateOut(new FloatingWindowTask(window, 10));
                } else {
                    window.destroyWebView(); window.pageLoaded = false; window.needsReload = false; window.setCollapsed(true);
                }
                break;
    }
            case 8: { // doneSettings
                window.removeSettingsPanel();
                break;
    }
            case 9: { // settingsPageOfApp
                KeepAliveService service = window.service;
                try {
                    // 打开 App 前先把整套悬浮窗 UI（阴影/背板/卡片）一并隐藏
                    window.removeActionMenu(); window.removeSettingsPanel(); window.hideNotice();
                    if (window.rootAttached) window.close();
                    Intent openSettings = new Intent(service, MainActivity.class);
                    openSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The extra value 2 tells MainActivity which settings page to open.
                    openSettings.putExtra("open_settings_page", 2);
                    service.startActivity(openSettings);
                    Log.i("FloatingWindow", "margin panel -> open App settings page 2 (overlay settings)");
                } catch (Throwable error2) { Log.w("FloatingWindow", "openAppSettingsPage failed", error2); }
                break;
    }
            // Codes 10 and 11 both just close the password dialog, without reading its input.
            case 10: {
                window.removePasswordDialog();
                break;
    }
            case 11: {
                window.removePasswordDialog();
                break;
    }
            default: {
                // The input text is captured before removePasswordDialog runs.
                String pw = window.passwordInput == null ? null : window.passwordInput.getText().toString(); window.removePasswordDialog();
                // 密码填入网页 input（调 JS __cg8FillPw）
                if (window.webView != null && pw != null && !pw.isEmpty()) {
                    // JSONObject.quote turns the password into a quoted, escaped JS string, so a"b
                    // becomes "a\"b" and cannot end the literal early. If __cg8FillPw is
                    // undefined, a no-op is called instead, and the try/catch absorbs page errors.
                    try { String js = "try{(window.__cg8FillPw||function(){})(" + JSONObject.quote(pw) + ");}catch(e){}";
                        window.webView.evaluateJavascript(js, null); Log.i("FloatingWindow", "password filled into web input via __cg8FillPw"); }
                    catch (Throwable error4) { Log.w("FloatingWindow", "fill password failed", error4); }
                }
                break;
    }
        }
    }
}
