/*
 * Hosts a multi-tab web browser. openInBrowser sends http/https URLs here with an optional
 * normalized source tag, and handleIntent opens each VIEW intent as a tab in the BrowserTabHost;
 * when the intent has no source, it looks one up in saved preferences. The layout stacks the tab
 * container above a Compose bottom bar. Lifecycle methods resume, pause and suspend tabs through
 * the host. Back presses go to the host first and finish the activity only when the host doesn't
 * handle them.
 */
package com.example.cg8;

import compat.BackCompat;

import app.keepalive.BackNavigator;
import app.keepalive.BrowserTab;
import app.keepalive.BrowserTabHost;
import app.keepalive.BrowserTabListener;
import app.keepalive.PushPrefs;
import app.keepalive.SourceType;

import app.ui.VersionContent;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.platform.ComposeView;

import androidx.activity.ComponentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/** 内置多标签浏览器。 */
public class BrowserActivity extends ComponentActivity {

    /**
     * Created in onCreate and set to null in onDestroy; the resume, pause and stop handlers use it
     * without a null check.
     */
    public BrowserTabHost browser;

    public static boolean openInBrowser(Context ctx, String url, String sourceOrigin) {
        if (ctx == null || url == null) return false;
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // Other schemes return false without starting anything, and any exception during the
            // start also returns false.
            if (!"http".equals(scheme) && !"https".equals(scheme)) return false;
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.setClass(ctx, BrowserActivity.class);
            // 非 Activity 上下文（Application/Service）无 task → 必须 NEW_TASK。
            if (!(ctx instanceof Activity)) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // 弱引用只创建，不保存。
                new WeakReference<Activity>((Activity) ctx);
            }
            // 注入来源标识。
            String src = SourceType.normalizeSource(sourceOrigin);
            // The extra is added only when normalization gives a non-empty source; handleIntent
            // treats an absent source and an empty one alike.
            if (!"".equals(src)) i.putExtra("browser_origin", src);
            ctx.startActivity(i);
            return true;
        } catch (Throwable t) { return false; }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try { CookieManager.getInstance().setAcceptCookie(true); } catch (Throwable ignored) {}

        // 内容区（标签容器）+ 底部 Compose 栏。
        browser = new BrowserTabHost(this, new BrowserTabListener(this));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A height of 0 with weight 1 gives the tab area all the space the bottom bar leaves.
        root.addView(browser.rootFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        ComposeView bar = new ComposeView(0, this);
        BrowserTabListener listener = new BrowserTabListener(this);
        VersionContent content = new VersionContent(listener, 1);
        bar.setContent(new ComposableLambdaImpl(1914820350, content, true));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // On API 33 and above, back goes through this callback; onKeyDown handles the back key
        // only below 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCompat.register(getOnBackInvokedDispatcher(), new BackNavigator(this, 0));
        }

        // The launching intent is handled last, because opening a URL needs browser to exist.
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 复用已有实例时更新 getIntent() 的返回值。
        setIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        // Anything other than a VIEW intent with an http/https URI is ignored, and the current
        // tabs stay as they are.
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) return;
        Uri uri = intent.getData();
        if (uri == null) return;
        String scheme = uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) return;
        String source = intent.getStringExtra("browser_origin");
        if (source == null || "".equals(SourceType.normalizeSource(source))) {
            // intent 无来源时，按 URL 从已保存的来源列表精确查找。
            source = "";
            String u = uri.toString();
            if (u != null && !u.isEmpty()) {
                try {
                    // The origins preference is a JSON array of objects with u and o fields; the
                    // first entry whose u equals the full URL wins, and a parse error leaves the
                    // source empty.
                    JSONArray q = new JSONArray(PushPrefs.getBrowserPrefs(this).getString("origins", "[]"));
                    for (int i = 0; i < q.length(); i++) {
                        JSONObject item = q.getJSONObject(i);
                        if (u.equals(item.optString("u"))) { source = SourceType.normalizeSource(item.optString("o")); break; }
                    }
                } catch (Throwable ignored) {}
            }
        }
        browser.openUrl(uri.toString(), source);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 重新显示当前标签。
        if (!browser.tabs.isEmpty() && browser.currentIndex >= 0) {
            browser.showTab(browser.tabs.get(browser.currentIndex));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        browser.pauseCurrent();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // 离开本 Activity 时：取消加载计时、隐藏覆盖层、挂起所有标签（不释放 WebView/Tab）。
        browser.cancelLoadTimeout();
        browser.hideOverlays();
        for (BrowserTab t : browser.tabs) BrowserTabHost.suspendTab(t);
    }

    @Override
    public final void onBackPressed() {
        // The activity finishes only when the host reports that it did not consume the press.
        if (browser != null && browser.handleBackPress()) return;
        finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeats from a held key, so one hold finishes at most
        // once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (browser == null || !browser.handleBackPress()) finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 弱引用只创建，不保存。
        new WeakReference<Activity>(null);
        // closeAll runs after super.onDestroy; setting browser to null afterwards makes a later
        // back press fall through to finish.
        if (browser != null) { browser.closeAll(); browser = null; }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
