/*
 * Hosts the main screen: a root FrameLayout holding four tab views (browser host, two Compose
 * views, teahouse frame), a bottom Compose tab bar, a hidden update sheet and a startup loading
 * layer on top. Tab, sub-page, menu and message list live in Compose states, and switchTab keeps
 * view visibility in step with tabState. Static fields instance, pendingChat and pendingTeaUrl let
 * other components queue a chat or teahouse address; runPendingTask delivers them once the
 * activity exists and, for addresses, once the teahouse controller is built. buildViews must run
 * before applySafeArea and switchTab, which read the views it creates.
 */
package com.example.cg8;

import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import app.keepalive.AppEventHandler;
import app.keepalive.AppUtils;
import app.keepalive.BackNavigator;
import app.keepalive.BootGateCallback;
import app.keepalive.BrowserTabHost;
import app.keepalive.FloatingWindow;
import app.keepalive.KeepAliveHelper;
import app.keepalive.MainActionTask;
import app.keepalive.MainSiteMatcher;
import app.keepalive.MainTaskRunnable;
import app.keepalive.ManualAlignHelper;
import app.keepalive.PendingChat;
import app.keepalive.PageListener;
import app.keepalive.PushPrefs;
import app.keepalive.RemoveTargetAction;
import app.keepalive.TeahouseController;
import app.keepalive.UpdateManager;
import app.keepalive.UpdateStatus;
import app.keepalive.UrlOpenTask;
import app.ui.CounterStates;
import app.ui.MainActivityActions;
import app.ui.MainContent;
import app.ui.SelectedVersionState;
import app.ui.SettingsToggleHandler;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import app.keepalive.GuideDialogClick;
import app.keepalive.LengthProbe;
import app.keepalive.MainClickListener;

/**
 * 主界面：底部四个标签（1 浏览器、2 消息、3 我的、4 茶馆），标签 3 内按页号打开子页。
 */
public final class MainActivity extends ComponentActivity implements PageListener {

    /** 存活的主界面（onCreate 置入，onDestroy 清除）；current 与之同值。 */
    public static volatile MainActivity instance;
    public static volatile MainActivity current;
    /** 主界面未运行时请求的会话，启动后打开。 */
    public static volatile PendingChat pendingChat;
    /** 茶馆标签尚未建立时待打开的地址。 */
    public static volatile String pendingTeaUrl;

    /** 各厂商的自启动设置页 {包名, 类名}。 */
    public static final String[][] autostartComponents = {
        {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
        {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
        {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
        {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
        {"com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"},
        {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
        {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
        {"com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"},
        {"com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity"},
        {"com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
    };

    /**
     * Bound to the main looper, so work posted here (MainActionTask, UrlOpenTask) runs on the UI
     * thread after the current call returns, even when posted from another thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** 当前标签、标签 3 的子页号（0 为首页）、消息列表、菜单是否展开：均为 Compose 状态。 */
    public final SnapshotMutableStateImpl tabState = SnapshotStateKt.mutableStateOf(3, StructuralEqualityPolicy.INSTANCE);
    /**
     * With structural equality, writing a value equal to the current one does not invalidate the
     * composables that read it; 0 here is the tab 3 home page.
     */
    public final SnapshotMutableStateImpl pageState = SnapshotStateKt.mutableStateOf(0, StructuralEqualityPolicy.INSTANCE);
    public final SnapshotMutableStateImpl messagesState = SnapshotStateKt.mutableStateOf(new ArrayList(), StructuralEqualityPolicy.INSTANCE);
    public final SnapshotMutableStateImpl menuState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);
    /** 从标签 2 打开标签 3 的页时记下的返回标签，0 表示无。 */
    public int backTab;
    /**
     * tabHost and browserTabHost are set to the same BrowserTabHost in buildViews; back handling,
     * hideOverlay and openTabInMain go through tabHost.
     */
    public BrowserTabHost tabHost;
    public BrowserTabHost browserTabHost;
    /**
     * teahouseController and teahouse are set together by ensureTeahouse and stay null until tab 4
     * is first selected through switchTab.
     */
    public TeahouseController teahouseController;
    public TeahouseController teahouse;
    public View loadingView;
    public View slidePanel;
    public View updateSheet;
    public Dialog updateDialog;
    public Dialog guideDialog;
    public boolean updatePromptShown;
    public UpdateStatus updateStatus;
    /**
     * Stays -1 until a size is known; showUpdateStatus only overwrites it with non-negative sizes,
     * while applyUpdateResult writes any value.
     */
    public long updateSize = -1;
    /**
     * Indexed directly by tab number 1 to 4; slot 0 is left null so no offset is needed.
     */
    public final View[] tabViews = new View[5];
    public FrameLayout teaFrame;
    public View rootView;
    public BroadcastReceiver messageReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because startKeepAlive and the other static entry points reach this activity
        // only through instance.
        instance = current = this;
        AppUtils.installCrashHandler(this);
        // buildViews assigns rootView, tabViews and the update sheet, which applySafeArea,
        // switchTab and handleBack depend on, so it has to run before them.
        setContentView(buildViews(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View decorView = getWindow().getDecorView();
        // ComposeView looks up lifecycle, view-model-store and saved-state owners on the view
        // tree; each is filled in only when missing, the last two through view tags.
        if (ViewTreeLifecycleOwner.get(decorView) == null) ViewTreeLifecycleOwner.set(decorView, this);
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) decorView.setTag(2131165282, this);
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) decorView.setTag(2131165281, this);
        applySafeArea();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 back gestures go to BackNavigator; earlier versions reach handleBack
            // through the onBackPressed override.
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackNavigator(this, 1));
        }
        // Each MSG_ADDED broadcast reloads the whole message list from storage.
        messageReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { reloadMessages(); }
        };
        IntentFilter filter = new IntentFilter("com.example.cg8.MSG_ADDED");
        // RECEIVER_NOT_EXPORTED, available from API 33, keeps other apps from delivering this
        // action to the receiver; older versions use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(messageReceiver, filter);
        // Loads the list once now so it is filled before any broadcast arrives.
        reloadMessages();
        // 消息通知要先得到通知权限（API 33 起）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        }
        startKeepAlive();
        // 启动闸门：检查结果交给 BootGate，放行后才收起加载层
        UpdateManager.checkForUpdate(this, false, new RemoveTargetAction(this, new BootGateCallback(this, 0), 0));
        // 同一次检查的结果也记到状态页（版本、更新包大小）
        UpdateManager.checkForUpdate(this, false, new AppEventHandler(this, 1));
        // The sync starts only when a JWT token is stored.
        if (!PushPrefs.getJwtToken(this).isEmpty()) {
            ManualAlignHelper.startSync(this, "main-start", new AppEventHandler(this, 0));
        }
        // buildViews added all four tab views visible; this call hides all but the current tab (3
        // on a fresh start) and builds the teahouse if that tab is 4.
        switchTab((Integer) tabState.getValue());
        // The launch intent is handled after the default tab is applied, so an open_main_tab or
        // page extra overrides it.
        handleIntent(getIntent());
        handler.post(new MainTaskRunnable());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent; runPendingTask then delivers
        // any chat or teahouse address that this intent or other code queued.
        setIntent(intent);
        handleIntent(intent);
        runPendingTask();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The teahouse counts as in the foreground only while tab 4 is current; onPause and
        // switchTab update the same flag.
        TeahouseController.foreground = (Integer) tabState.getValue() == 4;
        // Both launcher preferences read here default to true when never set.
        if (AppUtils.launcherPrefs(this).getBoolean("auto_hide_bubble_on_open", true)) {
            new MainActionTask(this, 6).run();
        }
        // 悬浮球开着、权限回来时还没有悬浮窗（开关时 OVERLAY_ON 先于授权）：再开一次
        if (AppUtils.launcherPrefs(this).getBoolean("overlay", true) && Settings.canDrawOverlays(this) && FloatingWindow.instance == null) {
            new MainActionTask(this, 7).run();
        }
        // Tells the service to collapse the overlay web card while this screen is visible; onPause
        // sends false.
        suspendWeb(true);
        maybeShowGuide();
        refreshStatus();
        // 服务刚拉起时状态还没变，稍后再读一次
        handler.postDelayed(new MainActionTask(this, 1), 500);
    }

    @Override
    public final void onPause() {
        super.onPause();
        TeahouseController.foreground = false;
        // Only when the service is running and the preference (default true) allows it does the
        // overlay stop being suspended as this screen leaves the foreground.
        if (KeepAliveService.running && AppUtils.launcherPrefs(this).getBoolean("auto_show_bubble_on_open", true)) {
            KeepAliveService.setOverlaySuspended(this, false);
        }
        suspendWeb(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any throwable from unregistering is swallowed so the dialogs are still dismissed and the
        // statics cleared.
        try { unregisterReceiver(messageReceiver); } catch (Throwable ignored) {}
        if (updateDialog != null) updateDialog.dismiss();
        if (guideDialog != null) guideDialog.dismiss();
        // Cleared only while they still point to this object, so a newer MainActivity that already
        // replaced them keeps its place.
        if (instance == this) instance = current = null;
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    /** 根布局：标签内容 + 底部标签栏，其上是更新提示与启动加载层。 */
    public final View buildViews() {
        // Children added later draw on top: pages and tab bar first, then the update sheet, then
        // the loading layer covering everything.
        FrameLayout root = new FrameLayout(this);
        rootView = root;
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        FrameLayout pages = new FrameLayout(this);
        tabHost = browserTabHost = new BrowserTabHost(this, this);
        tabViews[1] = tabHost.rootLayout;
        tabViews[2] = composeView(1);
        tabViews[3] = slidePanel = composeView(2);
        tabViews[4] = teaFrame = new FrameLayout(this);
        for (int i = 1; i <= 4; i++) pages.addView(tabViews[i], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 makes the page area take whatever space the bottom tab bar
        // leaves.
        column.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        column.addView(composeView(0), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateSheet = composeView(3);
        // Hidden until shown elsewhere; dismissDialog hides it again and handleBack treats a
        // visible sheet as something to close.
        updateSheet.setVisibility(View.GONE);
        root.addView(updateSheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TextView loading = new TextView(this);
        loading.setText("正在启动…");
        loading.setGravity(Gravity.CENTER);
        loading.setBackgroundColor(0xFFF8F5EF);
        // Clickable so taps on the loading layer are consumed instead of reaching the views
        // beneath it.
        loading.setClickable(true);
        loadingView = loading;
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /** 一块 Compose 内容：0 标签栏、1 消息、2 我的、3 更新提示。 */
    public final View composeView(int kind) {
        ComposeView view = new ComposeView(0, this);
        view.setParentCompositionContext(null);
        // Each kind gets its own composable key by adding kind to a fixed base, and MainContent
        // receives the same kind.
        view.setContent(new ComposableLambdaImpl(0x6d61696e + kind, new MainContent(this, kind), true));
        return view;
    }

    /** 处理 open_main_tab / chat_card / open_settings_page / deep_link / tea_url。 */
    public final void handleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent == null) return;
        String card = intent.getStringExtra("chat_card");
        // 0, the default, means no tab request; switchTab also drops values outside 1 to 4.
        int tab = intent.getIntExtra("open_main_tab", 0);
        if (tab > 0) switchTab(tab);
        int page = intent.getIntExtra("open_settings_page", -1);
        // The default is -1 because page 0, the home page, is a valid request; any requested page
        // forces tab 3 first.
        if (page >= 0) {
            switchTab(3);
            openPage(page);
        }
        String deepLink = intent.getStringExtra("deep_link");
        String teaUrl = intent.getStringExtra("tea_url");
        // deep_link wins over tea_url; when both are set only deep_link is opened.
        if (deepLink != null && !deepLink.isEmpty()) openTeaUrl(deepLink);
        else if (teaUrl != null && !teaUrl.isEmpty()) openTeaUrl(teaUrl);
        // The chat card is started after any tab switch, so it opens over the screen the other
        // extras chose.
        if (card != null && !card.isEmpty()) openChatCard(card, intent.getStringExtra("chat_card_title"));
        // 已处理的附加项不再随 getIntent() 重放
        intent.removeExtra("chat_card");
        intent.removeExtra("open_settings_page");
        intent.removeExtra("deep_link");
        intent.removeExtra("tea_url");
    }

    /** 打开会话卡片，并把该会话的未读和通知清掉。 */
    public final void openChatCard(String url, String title) {
        Intent card = new Intent(this, ChatCardActivity.class);
        card.putExtra("url", url);
        if (title != null && !title.isEmpty()) card.putExtra("title", title);
        startActivity(card);
        // Example: a url containing /im/group/42 reports type group and id 42, and a room link is
        // reported as private; a url without this path still opens the card but clears nothing.
        Matcher m = Pattern.compile("/im/(room|group|channel)/(\\d+)").matcher(url);
        if (m.find()) {
            String type = m.group(1);
            KeepAliveService.onChatCardOpened(this, "room".equals(type) ? "private" : type, Long.parseLong(m.group(2)));
        }
    }

    /** 打开一条消息所在的会话：有会话链接时开卡片，否则进茶馆。 */
    public final void openMessage(String link, String title) {
        Matcher m = Pattern.compile("^cg8://chat/(room|group|channel)/(\\d+)").matcher(link == null ? "" : link);
        if (m.find()) {
            String path = "im/" + m.group(1) + "/" + m.group(2) + "?float=1&embed=1";
            openChatCard(MainSiteMatcher.buildOpenUrl(this, getString(R.string.push_base_url) + path, null), title);
        } else if (link != null && !link.isEmpty()) {
            openTeaUrl(link);
        }
    }

    public final void reloadMessages() {
        // Reads every stored message through the all filter and replaces the state value, so
        // Compose readers of messagesState recompose.
        messagesState.setValue(KeepAliveHelper.loadMessages(this, "all"));
    }

    // ---- 标签与页 ----

    public final void switchTab(int tab) {
        // Out-of-range tabs are ignored without touching any state.
        if (tab < 1 || tab > 4) return;
        tabState.setValue(tab);
        // The teahouse controller is created before tab 4 is shown, so openChat and runPendingTask
        // can use it straight after this call.
        if (tab == 4) ensureTeahouse();
        for (int i = 1; i <= 4; i++) {
            if (tabViews[i] != null) tabViews[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }
        // Leaving tab 3 forgets the tab to return to, so a later back from a sub-page does not
        // jump to a stale tab.
        if (tab != 3) backTab = 0;
        TeahouseController.foreground = tab == 4;
    }

    public final void selectTab(int tab) {
        switchTab(tab);
    }

    /** 标签 3 的子页：滑入后显示第 page 页（0 为首页）。 */
    public final void openPage(int page) {
        // The page value is set first; for any page but the home page the panel is shifted right
        // by the root width (0 if there is no root view) and MainActionTask kind 3 is posted to
        // run afterwards.
        pageState.setValue(page);
        if (slidePanel != null && page != 0) {
            slidePanel.setTranslationX(rootView == null ? 0f : rootView.getWidth());
            handler.post(new MainActionTask(this, 3));
        }
    }

    /** 设置首页各行打开的面板：0 本机信息、1 保活、2 悬浮窗、3 推送、5 状态与更新。 */
    public final void showPanel(int panel) {
        switchTab(3);
        // Panel 0 maps to page 6 and panel 3 to page 4; other values pass through, so 1, 2 and 5
        // open pages 1, 2 and 5.
        openPage(panel == 0 ? 6 : panel == 3 ? 4 : panel);
    }

    public final void showPage(int page) {
        switchTab(3);
        openPage(page);
    }

    public final void openTeahouse() {
        switchTab(4);
        runPendingTask();
    }

    public final void ensureTeahouse() {
        // Built at most once, and only after buildViews has made teaFrame.
        if (teahouseController != null || teaFrame == null) return;
        teahouseController = teahouse = new TeahouseController(this, teaFrame);
    }

    public final void closeMenu() {
        menuState.setValue(Boolean.FALSE);
    }

    public final void hideOverlay() {
        closeMenu();
        if (tabHost != null) tabHost.hideOverlays();
    }

    public final void closeOverlays() {
        hideOverlay();
    }

    public final void onFallbackAction() {
        hideOverlay();
        dismissDialog();
    }

    public final void openHelp() {
        showPage(7);
    }

    public final void showLogs() {
        showPage(13);
    }

    public final void handleBack() {
        int tab = (Integer) tabState.getValue();
        // Back is handled in priority order: open menu, visible update sheet, tab 3 sub-page,
        // browser history, teahouse history; only when none applies is the task moved to the
        // background, which keeps the activity alive instead of finishing it.
        if ((Boolean) menuState.getValue()) {
            closeMenu();
        } else if (updateSheet != null && updateSheet.getVisibility() == View.VISIBLE) {
            dismissDialog();
        } else if (tab == 3 && (Integer) pageState.getValue() != 0) {
            // Returns to the tab 3 home page, then to the tab that opened the sub-page when one
            // was recorded.
            pageState.setValue(0);
            if (backTab != 0) switchTab(backTab);
        } else if (tab == 1 && tabHost != null && tabHost.handleBackPress()) {
            return;
        } else if (tab == 4 && teahouseController != null && teahouseController.handleBack()) {
            return;
        } else {
            moveTaskToBack(true);
        }
    }

    // ---- 浏览器标签的 PageListener ----

    @Override
    public final void returnToSource(String source) {
        // tea returns to tab 4; card and miniapp send the whole task to the background; any other
        // source, including null, does nothing.
        if ("tea".equals(source)) switchTab(4);
        else if ("card".equals(source) || "miniapp".equals(source)) moveTaskToBack(true);
    }

    @Override
    public final void onTabsChanged() {
        CounterStates.onRefresh();
    }

    // ---- 状态、更新、安全区 ----

    public final void refreshStatus() {
        CounterStates.onRefresh();
    }

    public final void refreshOverlay() {
        CounterStates.onRefresh();
    }

    public final void showUpdateStatus(UpdateStatus status, int size) {
        updateStatus = status;
        // The size arrives as an int; negative values leave the previous size in place.
        if (size >= 0) updateSize = size;
        CounterStates.onRefresh();
    }

    public final void applyUpdateResult(UpdateStatus status, long size) {
        updateStatus = status;
        // Unlike showUpdateStatus, a negative size is stored too.
        updateSize = size;
        CounterStates.onRefresh();
    }

    public final void showBlockingDialog(String action, UpdateStatus status) {
        new BootGateCallback(this, 1).openPage(action, status);
    }

    /** 可选更新对话框：立即更新 / 忽略此版本 / 稍后。 */
    public final void showUpdateDialog(UpdateStatus status) {
        updateStatus = status;
        // Status and flag are updated before the early return, so a dialog already on screen acts
        // on the newest status.
        updatePromptShown = true;
        if (updateDialog != null && updateDialog.isShowing()) return;
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels: at density 2.75 this is 44.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(this);
        text.setText("发现新版本 " + (status.version == null ? "" : status.version)
                + (status.updateContent == null || status.updateContent.isEmpty() ? "" : "\n" + status.updateContent));
        box.addView(text);
        String[] labels = {"立即更新", "忽略此版本", "稍后"};
        for (int i = 0; i < 3; i++) {
            Button b = new Button(this);
            b.setText(labels[i]);
            // Index i (0, 1, 2) follows the labels order and tells MainClickListener which button
            // was pressed.
            b.setOnClickListener(new MainClickListener(this, i));
            box.addView(b);
        }
        updateDialog = new AlertDialog.Builder(this).setView(box).create();
        updateDialog.show();
        // 取得安装包大小后，UpdateResultTask 改以更新提示展示
        new Thread(new LengthProbe(this, status.checksum, status, 1), "upgrade-size").start();
    }

    public final void onPrimaryClick() {
        new MainActivityActions(this, 11).invoke();
        dismissDialog();
    }

    public final void onSecondaryClick() {
        if (updateStatus != null) {
            // Records the status's retryCount under ignored_update; without a status nothing is
            // stored and the dialog just closes.
            AppUtils.launcherPrefs(this).edit().putInt("ignored_update", updateStatus.retryCount).apply();
        }
        dismissDialog();
    }

    public final void onTertiaryClick() {
        dismissDialog();
    }

    public final void dismissDialog() {
        // Every step checks for null, so it can run with nothing open; the selected version state
        // is reset to null each time.
        if (updateDialog != null && updateDialog.isShowing()) updateDialog.dismiss();
        updateDialog = null;
        if (updateSheet != null) updateSheet.setVisibility(View.GONE);
        SelectedVersionState.selectedVersion.setValue(null);
    }

    public final SharedPreferences getPrefs() {
        // A private preferences file named main, separate from AppUtils.launcherPrefs, holding the
        // safe-area values and the guide date.
        return getSharedPreferences("main", Context.MODE_PRIVATE);
    }

    public final SharedPreferences prefs() {
        return getPrefs();
    }

    public final void setSafeArea(int topDp, int bottomDp) {
        // apply writes to disk in the background, but the in-memory values change at once, so
        // applySafeArea reads the new numbers.
        getPrefs().edit().putInt("safe_top_dp", topDp).putInt("safe_bottom_dp", bottomDp).apply();
        applySafeArea();
    }

    /** 按 safe_top_dp / safe_bottom_dp 设内边距，-1 为自动（不额外留白）；悬浮窗也按新值重排。 */
    public final void applySafeArea() {
        if (rootView == null) return;
        float density = getResources().getDisplayMetrics().density;
        // -1 (auto) and any other negative value clamp to 0 dp. Example: 24 dp at density 3 gives
        // 72 px of top padding.
        int top = Math.max(0, getPrefs().getInt("safe_top_dp", -1));
        int bottom = Math.max(0, getPrefs().getInt("safe_bottom_dp", -1));
        rootView.setPadding(0, (int) (top * density), 0, (int) (bottom * density));
        // Sends the APPLY_MARGIN action together with whether the keep-alive service is running.
        SettingsToggleHandler.send(this, "com.example.cg8.APPLY_MARGIN", KeepAliveService.running);
    }

    /** 主界面到前台时收起悬浮窗的网页卡片（记下它开着），离开时再打开。 */
    public final void suspendWeb(boolean suspend) {
        // Nothing is sent when the service is not running, so no start request is issued just to
        // suspend the card.
        if (KeepAliveService.running) startService(new Intent(this, KeepAliveService.class).setAction("com.example.cg8.PAGE_SUSPEND_WEB").putExtra("suspend", suspend));
    }

    public final void openAppDetails() {
        // Any failure to open the settings screen is swallowed and the call does nothing.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Throwable ignored) {
        }
    }

    /** 悬浮窗引导：去设置 / 今天不再提示 / 知道了。 */
    public final void showGuide() {
        // At most one guide dialog is shown at a time; a call while it is visible returns at once.
        if (guideDialog != null && guideDialog.isShowing()) return;
        guideDialog = new AlertDialog.Builder(this)
                .setTitle("悬浮窗权限")
                .setMessage("悬浮球需要“显示在其他应用上层”权限，可在悬浮窗设置页开启。")
                .setPositiveButton("去设置", new GuideDialogClick(this, 0))
                .setNegativeButton("今天不再提示", new GuideDialogClick(this, 1))
                .setNeutralButton("知道了", new GuideDialogClick(this, 2))
                .show();
    }

    /** 悬浮窗开着却没有权限时提示；今天不再提示 / 知道了 记下当天，当天不再提示。 */
    public final void maybeShowGuide() {
        // The date uses Locale.US so the stored string compares the same under any device
        // language; the guide appears when the overlay setting (default true) is on, permission is
        // missing and the stored date differs from today.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (AppUtils.launcherPrefs(this).getBoolean("overlay", true) && !Settings.canDrawOverlays(this)
                && !today.equals(prefs().getString("overlay_guide_last_date", ""))) {
            showGuide();
        }
    }

    /** 0 页面在前台，1 页面已隐藏：告诉服务，悬浮窗据此显隐。 */
    public final void applyMode(int mode) {
        KeepAliveService.notifyPageHidden(this, mode == 1);
    }

    // ---- 静态入口 ----

    /** 打开主界面暂存的会话与茶馆地址。 */
    public static void runPendingTask() {
        // Each volatile static is read once into a local, so the check and the use see the same
        // value even if another thread changes the field.
        MainActivity main = instance;
        if (main == null) return;
        PendingChat chat = pendingChat;
        if (chat != null) {
            // Cleared before opening, so the chat is delivered only once.
            pendingChat = null;
            main.openChat(chat.type, chat.targetId, chat.msgId, "float");
        }
        String url = pendingTeaUrl;
        // The address stays queued until the teahouse controller exists; openTeaUrl's switchTab(4)
        // creates it when the activity is alive.
        if (url != null && main.teahouseController != null) {
            pendingTeaUrl = null;
            main.teahouseController.openDeeplink(url);
        }
    }

    /** 在茶馆标签打开会话。 */
    public final void openChat(String type, long targetId, long msgId, String source) {
        // switchTab(4) must come first: it creates teahouseController through ensureTeahouse,
        // which the next line uses.
        switchTab(4);
        teahouseController.openChat(type, targetId, msgId);
        // A room is reported as private, matching openChatCard.
        KeepAliveService.onChatCardOpened(this, "room".equals(type) ? "private" : type, targetId);
    }

    public static void openTeaUrl(String url) {
        // Queued before looking for the activity, so with none alive the address waits for
        // runPendingTask in a later onNewIntent or openTeahouse.
        pendingTeaUrl = url;
        MainActivity main = instance;
        if (main != null) {
            main.switchTab(4);
            runPendingTask();
        }
    }

    public static void startKeepAlive() {
        MainActivity main = instance;
        if (main != null) KeepAliveService.startKeepAlive(main);
    }

    public static boolean openInMain(Context ctx, String url) {
        MainActivity main = instance;
        // With a live activity the URL is opened through a posted UrlOpenTask on the UI thread and
        // the activity is brought forward; otherwise a new launch carries open_main_tab 4 and
        // tea_url for handleIntent.
        if (main != null) {
            main.handler.post(new UrlOpenTask(main, url, 1));
            return bringToFront(ctx);
        }
        try {
            Intent intent = new Intent(ctx, MainActivity.class);
            intent.putExtra("open_main_tab", 4);
            intent.putExtra("tea_url", url);
            // NEW_TASK allows starting from a non-activity context, and REORDER_TO_FRONT brings an
            // existing instance forward instead of stacking another; false is returned only when
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ctx.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean openTabInMain(Context ctx, String url, String source) {
        MainActivity main = instance;
        // Returns false without launching anything when there is no activity or browser host yet;
        // a null source is passed as empty.
        if (main == null || main.tabHost == null) return false;
        main.switchTab(1);
        main.tabHost.createTab(url, source == null ? "" : source);
        return bringToFront(ctx);
    }

    public static boolean bringToFront(Context ctx) {
        try {
            Intent intent = new Intent(ctx, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ctx.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** 浏览器里输入的主站地址改回主程序打开。 */
    public static boolean routeToApp(ComponentActivity activity, String url) {
        String appUrl = MainSiteMatcher.toAppUrl(activity, url);
        // False when toAppUrl finds no app address or the open fails.
        return appUrl != null && openInMain(activity, appUrl);
    }

    /** 更新包大小的显示文字（字节 → KB/MB）。 */
    public static String formatSize(long bytes) {
        // Below 1 MiB the size shows in KB with one decimal, otherwise in MB: 512000 bytes gives
        // 500.0 KB and 3145728 gives 3.0 MB.
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    /** 系统 ROM 的小写标识，取不到时为 Build.DISPLAY。 */
    public static String romName() {
        // Checked in this order and the first non-empty property wins, giving a result such as
        // miui, a space and the value in lower case.
        String[][] props = {
            {"ro.mi.os.version.name", "hyperos"}, {"ro.miui.ui.version.name", "miui"},
            {"hw_sc.build.platform.version", "harmony"}, {"ro.build.version.emui", "emui"},
            {"ro.build.version.opporom", "coloros"}, {"ro.vivo.os.build.display.id", "originos"},
            {"ro.vivo.os.version", "funtouch"},
        };
        try {
            // SystemProperties is reached by reflection; any failure there ends the loop and falls
            // back to Build.DISPLAY.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            for (String[] p : props) {
                String v = (String) get.invoke(null, p[0]);
                if (v != null && !v.isEmpty()) return p[1] + " " + v.toLowerCase(Locale.ROOT);
            }
        } catch (Throwable ignored) {
        }
        // String.valueOf turns a null DISPLAY into the text null instead of throwing.
        return String.valueOf(Build.DISPLAY).toLowerCase(Locale.ROOT);
    }
}
