/*
 * Runs an in-app, multi-tab web browser inside one activity. The constructor builds a view tree
 * with a toolbar, a thin progress bar, a swipe-aware page container and four full-screen Compose
 * overlays that start hidden. Tabs are kept in an ordered list with a current index, and callers
 * open, select and close them. showTab creates a configured WebView with JavaScript bridges only
 * when the chosen tab needs one, while suspendOldTabs saves and destroys extra WebViews so at most
 * two stay alive. Back presses go first to an open overlay, then to the page as an app:back event
 * with a delayed native fallback, and the listener is told about tab count changes or asked to
 * return to a tab's source.
 */
package app.keepalive;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cg8.MainActivity;
import com.example.cg8.R;

import app.bridge.BridgeHost;
import app.cg8.work.DispatchRunnable;
import common.AppLog;
import app.role.DefaultBrowserChecker;
import app.ui.BrowserViewContent;
import app.ui.CounterStates;
import app.ui.SelectionStates;

import java.net.URLEncoder;
import java.util.ArrayList;
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

public final class BrowserTabHost {
    // WebView currently on screen; null when the current tab shows no page.
    public static WebView sCurrentWebView;

    // Set while a back press has been dispatched to the page as an `app:back`
    // CustomEvent and the timeout that falls back to native back is pending.
    public boolean mBackPending;

    /**
     * When true, a dispatched app:back waits BACK_PENDING_LONG_MS (1200 ms) instead of
     * BACK_PENDING_MS (800 ms) before the timeout runnable fires.
     */
    public boolean longBackPress;

    private static final long BACK_PENDING_MS = 800L;
    private static final long BACK_PENDING_LONG_MS = 1200L;
    /**
     * Posted on the main handler when app:back is dispatched. Every path that handles back
     * natively removes it first, so a stale timeout cannot run a second back step.
     */
    public final ScheduledTask mBackTimeoutRunnable = new ScheduledTask(0, this);

    public BrowserPanel panel;
    /**
     * The pending 20-second load timeout, kept so cancelLoadTimeout can remove it. It is null when
     * nothing is pending.
     */
    public DispatchRunnable loadTimeout;

    public final ComponentActivity activity;
    public final PageListener listener;
    /**
     * Pixels per dp, used to size the 3 dp progress bar.
     */
    public final float density;

    /**
     * Root of the whole view tree. rootFrame refers to the same FrameLayout instance.
     */
    public FrameLayout rootLayout;
    public final FrameLayout rootFrame;
    public final LinearLayout contentLayout;
    public final SwipeBackLayout webContainer;
    public final ComposeView toolbarView;
    public final ComposeView menuOverlay;
    public final ComposeView searchOverlay;
    public final ComposeView tabsOverlay;
    public final ComposeView sheetOverlay;
    public final ProgressBar progressBar;
    /**
     * Ordered tab list shown in the tab overlay. Index positions here are what selectTab, closeTab
     * and currentIndex refer to.
     */
    public final ArrayList<BrowserTab> tabs = new ArrayList<>();
    /**
     * Index of the shown tab, or -1 when tabs is empty. closeTab and createTab keep it inside the
     * list bounds.
     */
    public int currentIndex = -1;
    /**
     * Bound to the main looper, so the back and load timeouts run on the UI thread together with
     * the WebView calls they make.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView messageView;
    public ComposeView newTabView;
    public final int rootBg = 0xFFF8F5EF;
    public final int pageBg = 0xFFFFFFFF;

    /**
     * Builds the view tree. Layout params of -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
     * contentLayout is added to the frame before the overlays so each overlay draws above the
     * page.
     */
    public BrowserTabHost(ComponentActivity activity, PageListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.density = activity.getResources().getDisplayMetrics().density;

        if (rootLayout == null) {
            rootLayout = new FrameLayout(activity);
        } else {
            rootLayout.removeAllViews();
        }
        rootFrame = rootLayout;
        rootFrame.setBackgroundColor(rootBg);

        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        toolbarView = new ComposeView(0, activity);
        toolbarView.setContent(new ComposableLambdaImpl(1629413318, new BrowserViewContent(this, 12), true));
        LinearLayout.LayoutParams toolbarLp = new LinearLayout.LayoutParams(-1, -2);
        contentLayout.addView(toolbarView, toolbarLp);

        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgressTintList(ColorStateList.valueOf(0xFF8A5A23));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(0xFFEFEAE0));
        // Height is density * 3 truncated to int. For example, density 2.75 gives 8.25, so the bar
        // is 8 px tall.
        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(-1, (int)(density * 3.0f));
        contentLayout.addView(progressBar, progressLp);

        webContainer = new SwipeBackLayout(this, activity);
        webContainer.setBackgroundColor(pageBg);
        webContainer.setFocusableInTouchMode(true);
        // Zero height with weight 1 makes the page container take all vertical space left below
        // the toolbar and the progress bar.
        LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        contentLayout.addView(webContainer, containerLp);

        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(-1, -1);
        rootFrame.addView(contentLayout, contentLp);

        // Each overlay fills the frame and stays GONE until its show path sets it VISIBLE and
        // calls bringToFront.
        menuOverlay = new ComposeView(0, activity);
        menuOverlay.setContent(new ComposableLambdaImpl(-1422902489, new BrowserViewContent(this, 6), true));
        menuOverlay.setVisibility(View.GONE);
        FrameLayout.LayoutParams menuLp = new FrameLayout.LayoutParams(-1, -1);
        rootFrame.addView(menuOverlay, menuLp);

        searchOverlay = new ComposeView(0, activity);
        searchOverlay.setContent(new ComposableLambdaImpl(1566624170, new BrowserViewContent(this, 2), true));
        searchOverlay.setVisibility(View.GONE);
        FrameLayout.LayoutParams searchLp = new FrameLayout.LayoutParams(-1, -1);
        rootFrame.addView(searchOverlay, searchLp);

        tabsOverlay = new ComposeView(0, activity);
        tabsOverlay.setContent(new ComposableLambdaImpl(310885365, new BrowserViewContent(this, 10), true));
        tabsOverlay.setVisibility(View.GONE);
        FrameLayout.LayoutParams tabsLp = new FrameLayout.LayoutParams(-1, -1);
        rootFrame.addView(tabsOverlay, tabsLp);

        sheetOverlay = new ComposeView(0, activity);
        sheetOverlay.setContent(new ComposableLambdaImpl(682308145, new BrowserViewContent(this, 4), true));
        sheetOverlay.setVisibility(View.GONE);
        FrameLayout.LayoutParams sheetLp = new FrameLayout.LayoutParams(-1, -1);
        rootFrame.addView(sheetOverlay, sheetLp);

        // The tab list is still empty here, so refreshTabView puts the new-tab view into the
        // container.
        refreshTabView();
        CounterStates.onRefresh();
        notifyTabCountChanged();
    }

    /** Hands a main-site http(s) URL that is not an internal path over to the app.
     *  Returns true when the URL was handed over. */
    public static boolean interceptMainSite(BrowserTabHost host, String url) {
        // Returns false for null or empty input, a non-http(s) scheme, a host that is not the main
        // site, or an internal path. Otherwise it returns whether MainActivity.routeToApp accepted
        // the URL. Exceptions are logged and also give false.
        if (url == null || url.isEmpty()) return false;
        try {
            Uri u = Uri.parse(url);
            String sch = u.getScheme();
            if (!("http".equalsIgnoreCase(sch) || "https".equalsIgnoreCase(sch))) return false;
            if (!MainSiteMatcher.isMainSiteHost(url)) return false;
            if (isInternalPath(url)) return false;
            boolean ok = MainActivity.routeToApp(host.activity, url);
            Log.i("KeepAlive", "browser intercept main site -> app: url=" + url + " ok=" + ok);
            return ok;
        } catch (Throwable t) {
            AppLog.logFailure("interceptMainSite failed: ", "KeepAlive", t);
        }
        return false;
    }

    public static void showJsDialog(BrowserTabHost host, String title, String message, JsResult result,
                                    boolean withCancel) {
        // OK is wired with code 0 and Cancel with code 1 on JsResultClickListener. The cancel
        // listener is set whether or not withCancel is true, so closing the dialog without
        // pressing a button still goes through to the JsResult.
        AlertDialog.Builder builder = new AlertDialog.Builder(host.activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new JsResultClickListener(result, 0));
        if (withCancel) {
            builder.setNegativeButton(android.R.string.cancel, new JsResultClickListener(result, 1));
        }
        builder.setOnCancelListener(new JsResultCancelListener(result));
        builder.show();
    }

    /** Opens the URL in another app. */
    public static void openExternal(BrowserTabHost host, String url) {
        // FLAG_ACTIVITY_NEW_TASK starts the handling app in its own task. Any failure, such as no
        // app able to view the URI, only shows a toast.
        Activity a = host.activity;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            a.startActivity(intent);
        } catch (Throwable t) {
            Toast.makeText(a, R.string.open_url_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares by reference and returns null when no tab owns the view.
     */
    public static BrowserTab findTab(BrowserTabHost host, WebView view) {
        for (BrowserTab tab : host.tabs) {
            if (tab.webView == view) return tab;
        }
        return null;
    }

    /**
     * Detaches, stops and destroys the tab's WebView, and clears sCurrentWebView if it pointed at
     * that view. Exceptions are swallowed, but tab.webView is set to null in every case, so the
     * tab then counts as suspended. The tab itself stays in the list.
     */
    public static void destroyTab(BrowserTab tab) {
        WebView webView = tab.webView;
        if (webView == null) return;
        if (sCurrentWebView == webView) sCurrentWebView = null;
        try {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(tab.webView);
            }
            tab.webView.stopLoading();
            tab.webView.destroy();
        } catch (Throwable ignored) {
        }
        tab.webView = null;
    }

    /** Saves the tab's URL, title and history, then releases its WebView. */
    public static void suspendTab(BrowserTab tab) {
        // Does nothing for a tab with no live WebView.
        WebView webView = tab.webView;
        if (webView == null) return;
        try {
            String url = webView.getUrl();
            // Keeps the earlier tab.url when the WebView reports no URL, so the tab can still
            // reload something later.
            if (url != null && !url.isEmpty()) {
                tab.url = url;
            }
            tab.title = tab.webView.getTitle();
            Bundle state = new Bundle();
            tab.webView.saveState(state);
            tab.savedState = state;
        } catch (Throwable t) {
            // If saving history fails, savedState is null and showTab later loads tab.url fresh
            // instead of restoring.
            tab.savedState = null;
        }
        destroyTab(tab);
    }

    /**
     * Returns true for paths the app handles itself. For example, "/im/group/-42/" matches the
     * regex, while "/im/group/abc" does not. The prefixes are plain startsWith checks, so "/apiv2"
     * counts as internal just like "/api/x". A parse failure or a null path gives false.
     */
    public static boolean isInternalPath(String url) {
        try {
            String p = Uri.parse(url).getPath();
            if (p == null) return false;
            if (p.equals("/preview")) return true;
            if (p.matches("^/im/(room|group|channel)/-?\\d+/?$")) return true;
            if (p.startsWith("/mini/")) return true;
            if (p.startsWith("/api")) return true;
            if (p.startsWith("/admin")) return true;
            if (p.startsWith("/security")) return true;
            if (p.startsWith("/push")) return true;
            if (p.startsWith("/upload")) return true;
            if (p.startsWith("/ws")) return true;
            return false;
        } catch (Throwable t) { return false; }
    }

    /**
     * Cancels the pending load timeout first, then destroys every tab's WebView and empties the
     * list.
     */
    public final void closeAll() {
        cancelLoadTimeout();
        for (BrowserTab tab : tabs) destroyTab(tab);
        tabs.clear();
    }

    /**
     * Adds or removes the current URL. The title falls back to the URL's host, or to the URL
     * itself if parsing throws.
     */
    public final void toggleBookmark() {
        String url = getCurrentUrl();
        BrowserTab tab = getCurrentTab();
        if (url != null && tab != null) {
            String title = tab.title;
            if (title == null) {
                try { title = Uri.parse(url).getHost(); }
                catch (Throwable t) { title = url; }
            }
            SharedPreferences prefs = PushPrefs.getBrowserPrefs(activity);
            ArrayList bookmarks = PushPrefs.getBookmarks(activity);
            boolean removed = false;
            // Only the first bookmark whose primary equals the URL is removed, and the toggle
            // stops there.
            for (int i = 0; i < bookmarks.size(); i++) {
                if (((SavedLink) bookmarks.get(i)).primary.equals(url)) {
                    bookmarks.remove(i);
                    PushPrefs.saveBookmarks(prefs, bookmarks);
                    Toast.makeText(activity, R.string.bookmark_remove_title, Toast.LENGTH_SHORT).show();
                    removed = true;
                    break;
                }
            }
            if (!removed) {
                // New bookmarks go to the front and the list is cut from the end to 100 entries.
                // Adding to a full list of 100 gives 101, and the oldest (last) entry is dropped.
                bookmarks.add(0, new Bookmark(url, title));
                while (bookmarks.size() > 100) bookmarks.remove(bookmarks.size() - 1);
                PushPrefs.saveBookmarks(prefs, bookmarks);
                Toast.makeText(activity, R.string.bookmark_add_title, Toast.LENGTH_SHORT).show();
            }
        }
        CounterStates.onRefresh();
    }

    /**
     * Unless the reopen_same_link preference is true, a tab already holding exactly this URL is
     * relabelled and selected instead of loading again. Otherwise the URL loads into the current
     * tab, or into a new tab when there is none.
     */
    public final void openUrl(String url, String source) {
        source = SourceType.normalizeSource(source);
        SharedPreferences prefs = PushPrefs.getBrowserPrefs(activity);
        if (!prefs.getBoolean("reopen_same_link", false)) {
            for (int i = 0; i < tabs.size(); i++) {
                BrowserTab tab = tabs.get(i);
                if (url != null && url.equals(tab.url)) {
                    setTabLabel(tab, source);
                    selectTab(i);
                    return;
                }
            }
        }
        BrowserTab current = getCurrentTab();
        if (current == null) {
            createTab(url, source);
            return;
        }
        setTabLabel(current, source);
        loadInTab(current, url);
    }

    /**
     * Pauses the shown WebView and its JavaScript timers. A tab without a WebView is left alone.
     */
    public final void pauseCurrent() {
        BrowserTab current = getCurrentTab();
        WebView view = current == null ? null : current.webView;
        if (view != null) {
            try {
                view.onPause();
                view.pauseTimers();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Replaces the container content with one reused TextView. Its click handler is set once, when
     * the view is first created.
     */
    public final void showMessage(String message) {
        webContainer.removeAllViews();
        if (messageView == null) {
            TextView view = new TextView(activity);
            view.setTextColor(0xFF555555);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15.0f);
            view.setOnClickListener(new ClickDispatcher(0, this));
            messageView = view;
        }
        messageView.setBackgroundColor(pageBg);
        messageView.setText(message);
        webContainer.addView(messageView, new FrameLayout.LayoutParams(-1, -1));
        // A message has no page load, so the progress bar is hidden.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * With no tabs it shows the shared new-tab view, otherwise the current tab. The new-tab view
     * is first detached from any old parent because a View can only have one parent at a time.
     */
    public final void refreshTabView() {
        webContainer.removeAllViews();
        if (tabs.isEmpty()) {
            ComposeView newView = this.newTabView;
            if (newView == null) {
                newView = new ComposeView(0, this.activity);
                this.newTabView = newView;
                newView.setContent(new ComposableLambdaImpl(-1766728785, new BrowserViewContent(this, 8), true));
            } else if (newView.getParent() instanceof ViewGroup) {
                ((ViewGroup) newView.getParent()).removeView(newView);
            }
            webContainer.addView(newView, new FrameLayout.LayoutParams(-1, -1));
            progressBar.setVisibility(View.GONE);
        } else {
            BrowserTab tab = tabs.get(currentIndex);
            showTab(tab);
        }
        CounterStates.onRefresh();
    }

    /**
     * Closes the other overlays before showing the sheet, so only one overlay is open at a time.
     * The option flag is stored in SelectionStates for the sheet's content to read.
     */
    public final void showSheet(boolean option) {
        hideOverlays();
        SelectionStates.sheetOption.setValue(option);
        SelectionStates.sheetOpen.setValue(Boolean.TRUE);
        CounterStates.onRefresh();
        sheetOverlay.setVisibility(View.VISIBLE);
        sheetOverlay.bringToFront();
    }

    /**
     * Linear scan on each bookmark's primary URL. It returns false when no tab or no URL is
     * current.
     */
    public final boolean isBookmarked() {
        String url = getCurrentUrl();
        if (url == null) return false;
        ArrayList bookmarks = PushPrefs.getBookmarks(activity);
        for (int i = 0; i < bookmarks.size(); i++) {
            if (url.equals(((SavedLink) bookmarks.get(i)).primary)) return true;
        }
        return false;
    }

    /** Loads typed input: a URL as is, a host with a scheme added, anything else as a search. */
    public final void loadInput(String input) {
        String url = input == null ? "" : input.trim();
        if (url.isEmpty()) return;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            boolean hasSpace = url.contains(" ");
            boolean looksLikeHost = url.contains(".") || url.contains(":");
            if (!hasSpace && looksLikeHost) {
                // Plain IP addresses and localhost get http, other hosts https.
                if (!url.matches("^[0-9.]+(:\\d+)?(/.*)?$") && !url.startsWith("localhost")) {
                    url = "https://".concat(url);
                } else {
                    url = "http://".concat(url);
                }
            } else {
                try {
                    // The query is URL-encoded as UTF-8. Engine preference values 1 to 4 pick
                    // other search URL templates, and any other value uses the default template.
                    // If encoding throws, the raw text is appended to the default template.
                    String query = URLEncoder.encode(url, "UTF-8");
                    int engine = PushPrefs.getEngine(activity);
                    if (engine == 1) {
                        url = "https://cn.bing.com/search?q=" + query;
                    } else if (engine == 2) {
                        url = "https://www.sogou.com/web?query=" + query;
                    } else if (engine == 3) {
                        url = "https://m.so.com/s?q=" + query;
                    } else if (engine == 4) {
                        url = "https://m.sm.cn/s?q=" + query;
                    } else {
                        url = "https://m.baidu.com/s?word=" + query;
                    }
                } catch (Throwable t) {
                    url = "https://m.baidu.com/s?word=".concat(url);
                }
            }
        }
        // Hides the keyboard and moves focus to the page container, so the address field loses
        // focus before the page loads.
        hideKeyboard();
        webContainer.setFocusableInTouchMode(true);
        webContainer.requestFocus();
        hideOverlays();
        if (tabs.isEmpty()) {
            createTab(url, "");
        } else {
            BrowserTab tab = tabs.get(currentIndex);
            if (tab != null) {
                // Typed input clears the tab's source label, so that label no longer applies to
                // this tab.
                tab.source = "";
            }
            loadInTab(tab, url);
        }
        CounterStates.onRefresh();
    }

    /**
     * Ignores indexes that are out of range or already current. The old tab is paused and
     * suspended (state saved, WebView destroyed) before currentIndex changes. Remaining live
     * WebViews are then trimmed before the new tab is shown.
     */
    public final void selectTab(int i) {
        if (i < 0 || i >= tabs.size() || i == currentIndex) return;
        BrowserTab oldTab = tabs.get(currentIndex);
        pauseCurrent();
        if (oldTab.webView != null) {
            suspendTab(oldTab);
        }
        currentIndex = i;
        suspendOldTabs();
        refreshTabView();
        showTab(tabs.get(currentIndex));
        CounterStates.onRefresh();
        notifyTabCountChanged();
    }

    /** Title and URL pairs for the tab list. */
    public final ArrayList getTabSummaries() {
        ArrayList list = new ArrayList();
        for (BrowserTab tab : tabs) {
            String title = tab.title;
            if (title == null || title.trim().isEmpty()) {
                if (tab.url == null) title = activity.getString(R.string.new_tab_title);
                else {
                    try { title = Uri.parse(tab.url).getHost(); } catch (Throwable t) { title = tab.url; }
                }
            }
            String url = tab.url == null ? "" : tab.url;
            list.add(new String[]{ title, url });
        }
        return list;
    }

    public final BrowserTab getCurrentTab() {
        // Returns null while the list is empty (index -1) or if the index is out of range.
        if (currentIndex < 0 || currentIndex >= tabs.size()) return null;
        return tabs.get(currentIndex);
    }

    /**
     * Mode comes from ua_mode. When that key is missing, the older ua_desktop boolean is read as
     * mode 1 (true) or 0 (false).
     */
    public final void applyUserAgent(WebSettings settings) {
        SharedPreferences prefs = PushPrefs.getBrowserPrefs(activity);
        int mode;
        if (!prefs.contains("ua_mode")) {
            mode = prefs.getBoolean("ua_desktop", false) ? 1 : 0;
        } else {
            mode = prefs.getInt("ua_mode", 0);
        }
        String userAgent = "";
        String chosen = null;
        if (mode == 1) {
            try {
                chosen = WebSettings.getDefaultUserAgent(activity);
            } catch (Throwable ignored) {
            }
            // Mode 1 turns the WebView default agent into a desktop-style one by string
            // replacement, removing the wv marker, "Mobile" and the Version token. A fixed desktop
            // string is used if the default cannot be read.
            chosen = chosen == null
                    ? "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
                    : chosen.replace("Android 10; K", "Linux x86_64").replace("; wv)", ")")
                    .replace("Mobile Safari", "Safari").replace("Version/4.0 ", "");
        } else if (mode == 2) {
            chosen = "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";
        } else if (mode == 3) {
            chosen = "Mozilla/5.0 (Linux; U; Android 13; zh-CN; Pixel 7 Build/TQ3A) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/100.0.4896.58 Quark/6.6.0.360 Mobile Safari/537.36";
        } else if (mode == 4) {
            chosen = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
        }
        // Modes 2 to 4 are fixed strings. Mode 0, any other value, or an empty choice uses the
        // WebView default agent.
        if (chosen != null && !chosen.isEmpty()) {
            userAgent = chosen;
        } else {
            try {
                userAgent = WebSettings.getDefaultUserAgent(activity);
            } catch (Throwable ignored) {
            }
        }
        // The marker is appended only once. If reading the default agent throws, userAgent stays
        // "" and the result after trim is just "CG8BrowserTab/1.0".
        settings.setUserAgentString(userAgent != null && !userAgent.contains("CG8BrowserTab/1.0")
                ? userAgent.concat(" CG8BrowserTab/1.0").trim() : userAgent);
    }

    /**
     * Cancels any earlier timeout first, so at most one is pending. Then it posts a new
     * DispatchRunnable to run 20 seconds later on the main handler.
     */
    public final void startLoadTimeout() {
        cancelLoadTimeout();
        DispatchRunnable timeout = loadTimeout = new DispatchRunnable(6, this);
        handler.postDelayed(timeout, 20000L);
    }

    public final void cancelLoadTimeout() {
        DispatchRunnable timeout = loadTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            loadTimeout = null;
        }
    }

    /**
     * Index examples for tabs [A,B,C]: with current 2, closing 2 moves current to 1; with current
     * 2, closing 0 shifts current to 1; with current 0, closing 2 leaves it at 0.
     */
    public final void closeTab(int i) {
        if (i < 0 || i >= tabs.size()) return;
        BrowserTab tab = tabs.remove(i);
        destroyTab(tab);
        if (tabs.isEmpty()) {
            currentIndex = -1;
            // When the last tab is closed and came from an external source, the listener is asked
            // to return to that source, and the view is not refreshed.
            if (tab.isExternal()) {
                PageListener listener = this.listener;
                if (listener != null) {
                    listener.returnToSource(tab.source);
                    return;
                }
            }
            refreshTabView();
            notifyTabCountChanged();
            return;
        }
        if (currentIndex >= tabs.size()) {
            currentIndex = tabs.size() - 1;
        } else if (i < currentIndex) {
            currentIndex--;
        }
        refreshTabView();
        showTab(tabs.get(currentIndex));
        CounterStates.onRefresh();
        notifyTabCountChanged();
    }

    public final String getCurrentUrl() {
        BrowserTab tab = getCurrentTab();
        return tab == null ? null : tab.url;
    }

    /** Keeps at most two live WebViews by suspending the least recently used other tabs. */
    public final void suspendOldTabs() {
        int active = 0;
        for (BrowserTab tab : tabs) {
            if (tab.webView != null) active++;
        }

        int extra = active - 2;
        while (extra > 0) {
            BrowserTab oldest = null;
            for (BrowserTab tab : tabs) {
                if (tab.webView != null && tab != getCurrentTab()) {
                    if (oldest == null || tab.lastUsed < oldest.lastUsed) {
                        oldest = tab;
                    }
                }
            }
            if (oldest == null) break;
            suspendTab(oldest);
            extra--;
        }
    }

    public final void showTab(BrowserTab tab) {
        // Stamps lastUsed so suspendOldTabs sees this tab as recently used.
        tab.lastUsed = System.currentTimeMillis();
        webContainer.removeAllViews();
        progressBar.setVisibility(View.GONE);
        if (messageView != null && messageView.getParent() == webContainer) {
            webContainer.removeView(messageView);
        }

        if (tab.url == null) {
            // No URL yet: show the new-tab view.
            ComposeView newView = this.newTabView;
            if (newView == null) {
                newView = new ComposeView(0, this.activity);
                this.newTabView = newView;
                newView.setContent(new ComposableLambdaImpl(-1766728785, new BrowserViewContent(this, 8), true));
            } else if (newView.getParent() instanceof ViewGroup) {
                ((ViewGroup) newView.getParent()).removeView(newView);
            }
            webContainer.addView(newView, new FrameLayout.LayoutParams(-1, -1));
            sCurrentWebView = null;
            CounterStates.onRefresh();
            return;
        }

        if (tab.message != null) {
            // A tab that shows a message keeps no WebView.
            if (tab.webView != null) destroyTab(tab);
            showMessage(tab.message);
            return;
        }

        // The WebView is created only when the tab has none, either on first show or after
        // suspension.
        if (tab.webView == null) {
            WebView webView = new WebView(activity);
            webView.setBackgroundColor(pageBg);

            WebSettings s = webView.getSettings();
            s.setJavaScriptEnabled(true);
            s.setDomStorageEnabled(true);
            s.setDatabaseEnabled(true);
            s.setSupportZoom(true);
            s.setBuiltInZoomControls(true);
            s.setDisplayZoomControls(false);
            s.setUseWideViewPort(true);
            s.setLoadWithOverviewMode(true);
            // File and content access are off, and media only plays after a user gesture.
            s.setAllowFileAccess(false);
            s.setAllowContentAccess(false);
            s.setMediaPlaybackRequiresUserGesture(true);
            s.setCacheMode(WebSettings.LOAD_DEFAULT);
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            applyUserAgent(s);

            BrowserTabBridge tabBridge = new BrowserTabBridge(this, tab);
            BridgeHost bridgeHost = new BridgeHost();
            bridgeHost.host = this;
            bridgeHost.tab = tab;
            JsBridge jsBridge = new JsBridge(activity, tabBridge, bridgeHost);
            // The same bridge object is exposed to page scripts under two global names.
            webView.addJavascriptInterface(jsBridge, "cg8App");
            webView.addJavascriptInterface(jsBridge, "AppBridge");
            tab.bridge = jsBridge;
            JsBridge.attachLongClickListener(jsBridge, webView);

            webView.setWebViewClient(new TabWebViewClient(this, tab));
            webView.setWebChromeClient(new BridgeChromeClient(0, this));
            webView.setDownloadListener(new DownloadHandler(this));
            tab.webView = webView;

            // Runs after tab.webView is assigned, so the new view counts toward the two-view
            // limit. Because it is not the current tab in selectTab's order, other tabs are
            // suspended first.
            suspendOldTabs();

            boolean restored = false;
            Bundle savedState = tab.savedState;
            if (savedState != null) {
                try {
                    // restoreState returns null when it cannot restore. savedState is cleared
                    // either way, so a bad bundle is not tried again.
                    if (tab.webView.restoreState(savedState) != null) {
                        restored = true;
                    }
                } catch (Throwable ignored) {
                }
                tab.savedState = null;
            }
            // A restored history is reloaded instead of loading tab.url, keeping back navigation.
            // The load timeout is started first in both cases.
            startLoadTimeout();
            if (!restored) {
                tab.webView.loadUrl(tab.url);
            } else {
                tab.webView.reload();
            }
        }
        WebView webView = tab.webView;
        if (webView != null) {
            try {
                // A view that is still attached elsewhere must be removed from that parent before
                // addView, or Android throws.
                ViewParent parent = webView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(tab.webView);
                }
            } catch (Throwable ignored) {
            }
        }
        webContainer.addView(tab.webView, new FrameLayout.LayoutParams(-1, -1));
        sCurrentWebView = tab.webView;
        BrowserTab currentTab = getCurrentTab();
        // Resumes the current tab's WebView and timers, undoing pauseCurrent.
        WebView resumeView = currentTab == null ? null : currentTab.webView;
        if (resumeView != null) {
            try {
                resumeView.onResume();
                resumeView.resumeTimers();
            } catch (Throwable ignored) {
            }
        }
        CounterStates.onRefresh();
    }

    /**
     * Returns false only when there is no current tab. Every other case consumes the press.
     */
    public final boolean handleBackPress() {
        // An open overlay eats the back press.
        boolean anyOverlay = (Boolean)SelectionStates.menuOpen.getValue() ||
                (Boolean)SelectionStates.searchOpen.getValue() ||
                (Boolean)SelectionStates.tabsOpen.getValue() ||
                (Boolean)SelectionStates.sheetOpen.getValue();
        if (anyOverlay) {
            hideOverlays();
            return true;
        }

        BrowserTab tab = getCurrentTab();
        if (tab == null) return false;

        // Tabs opened from an external source skip the page event and go straight to navigateBack,
        // clearing any pending timeout.
        if (tab.isExternal()) {
            mBackPending = false;
            handler.removeCallbacks(mBackTimeoutRunnable);
            navigateBack();
            return true;
        }

        // Dispatch `app:back` to the page first; the timeout falls back to
        // native back if the page does not handle it.
        if (tab.webView != null && !mBackPending) {
            mBackPending = true;
            handler.removeCallbacks(mBackTimeoutRunnable);
            handler.postDelayed(mBackTimeoutRunnable,
                    longBackPress ? BACK_PENDING_LONG_MS : BACK_PENDING_MS);
            WebView webView = tab.webView;
            if (webView != null) {
                webView.evaluateJavascript(
                        "(function(){try{window.dispatchEvent(new CustomEvent('app:back'))}catch(e){}})()",
                        null);
                return true;
            }
        } else if (!mBackPending) {
            goBackOrClose();
            return true;
        }
        // A press that arrives while an earlier app:back is still pending is consumed with no
        // action, and the scheduled timeout handles it.
        return true;
    }

    public final void hideKeyboard() {
        try {
            // Needs a focused view for its window token, so it does nothing when no view has
            // focus.
            InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
            View v = activity.getCurrentFocus();
            if (imm != null && v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Resets all four overlay flags and the engine menu state, hides every overlay view, and then
     * hides the keyboard.
     */
    public final void hideOverlays() {
        SelectionStates.menuOpen.setValue(false);
        SelectionStates.searchOpen.setValue(false);
        SelectionStates.tabsOpen.setValue(false);
        SelectionStates.sheetOpen.setValue(false);
        SelectionStates.setEngineMenu(0);
        if (menuOverlay != null) menuOverlay.setVisibility(View.GONE);
        if (searchOverlay != null) searchOverlay.setVisibility(View.GONE);
        if (tabsOverlay != null) tabsOverlay.setVisibility(View.GONE);
        if (sheetOverlay != null) sheetOverlay.setVisibility(View.GONE);
        hideKeyboard();
    }

    public final boolean isDefaultBrowserNow() {
        // RoleManager exists only from API 29 (Q), so older devices always report false here.
        // Errors are swallowed and also give false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                RoleManager rm = activity.getSystemService(RoleManager.class);
                if (rm != null && DefaultBrowserChecker.isDefaultBrowser(rm)) return true;
            } catch (Throwable ignored) {}
        }
        return false;
    }

    /**
     * Clears the pending back state first so the timeout does not run a second step. Order of
     * checks: page history, then closing a non-external tab, then returning an external tab to its
     * source.
     */
    public final void goBackOrClose() {
        mBackPending = false;
        handler.removeCallbacks(mBackTimeoutRunnable);
        BrowserTab tab = getCurrentTab();
        if (tab == null) return;

        WebView webView = tab.webView;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }

        if (tab.message != null) {
            // Clears any message so the tab does not keep showing it on its next display.
            tab.message = null;
        }
        if (!tab.isExternal()) {
            closeTab(currentIndex);
            return;
        }
        mBackPending = false;
        handler.removeCallbacks(mBackTimeoutRunnable);
        if (tab.isExternal()) {
            PageListener listener = this.listener;
            if (listener != null) {
                listener.returnToSource(tab.source);
            }
        }
    }

    /**
     * An empty source leaves the label unchanged. Otherwise the origin is saved against the tab's
     * current URL.
     */
    public final void setTabLabel(BrowserTab tab, String source) {
        if (tab != null && !"".equals(source)) {
            tab.source = source;
            PushPrefs.saveOrigin(activity, tab.url, source);
        }
    }

    /**
     * Same order as goBackOrClose, except that a non-external tab at the start of its history
     * stays open, and only an external tab returns to its source.
     */
    public final void navigateBack() {
        boolean anyOverlay = (Boolean)SelectionStates.menuOpen.getValue() ||
                (Boolean)SelectionStates.searchOpen.getValue() ||
                (Boolean)SelectionStates.tabsOpen.getValue() ||
                (Boolean)SelectionStates.sheetOpen.getValue();
        if (anyOverlay) {
            hideOverlays();
            return;
        }

        BrowserTab tab = getCurrentTab();
        if (tab != null) {
            WebView webView = tab.webView;
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                CounterStates.onRefresh();
                return;
            }
            if (!tab.isExternal()) {
                CounterStates.onRefresh();
                return;
            }
            mBackPending = false;
            handler.removeCallbacks(mBackTimeoutRunnable);
            if (tab.isExternal()) {
                PageListener listener = this.listener;
                if (listener != null) {
                    listener.returnToSource(tab.source);
                }
            }
        }
    }

    public final void loadInTab(BrowserTab tab, String url) {
        if (tab == null || url == null) return;

        // Clearing the message lets showTab build or show a WebView instead of the message view.
        tab.message = null;
        tab.lastUsed = System.currentTimeMillis();
        tab.url = url;
        // Fresh page load -> discard any saved history state so showTab's
        // restoreState branch doesn't resurrect the old url on top of the new one.
        tab.savedState = null;

        // When the new-tab view fills the container, refreshTabView runs first so the tab's
        // content replaces it.
        if (tabs.isEmpty() || (this.newTabView != null && this.newTabView.getParent() == webContainer)) {
            refreshTabView();
        }

        // If showTab has just created the WebView, it has already started loading tab.url. The
        // explicit load below then requests the URL again and restarts the timeout.
        showTab(tab);
        WebView webView = tab.webView;
        if (webView != null) {
            startLoadTimeout();
            webView.loadUrl(url);
            CounterStates.onRefresh();
        }
    }

    /**
     * A null URL reuses the first existing blank tab if there is one. Otherwise a new tab is
     * appended and made current before it is shown.
     */
    public final void createTab(String url, String source) {
        source = SourceType.normalizeSource(source);
        if (url == null) {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).url == null) {
                    setTabLabel(tabs.get(i), source);
                    selectTab(i);
                    return;
                }
            }
        }

        BrowserTab tab = new BrowserTab();
        tab.source = source;
        tab.lastUsed = System.currentTimeMillis();
        tabs.add(tab);
        currentIndex = tabs.size() - 1;
        // The origin is recorded only for tabs created with a URL.
        if (url != null) {
            PushPrefs.saveOrigin(this.activity, url, source);
        }
        notifyTabCountChanged();
        refreshTabView();
        showTab(tab);

        if (url != null) {
            loadInTab(tab, url);
            return;
        }

        // A blank tab opens the search overlay so the user can type an address.
        hideOverlays();
        SelectionStates.searchOpen.setValue(true);
        CounterStates.onRefresh();
        searchOverlay.setVisibility(View.VISIBLE);
        searchOverlay.bringToFront();
    }

    /**
     * Does nothing when there is no listener. The tab count itself is not passed to onTabsChanged.
     */
    public final void notifyTabCountChanged() {
        PageListener listener = this.listener;
        if (listener != null) {
            tabs.size();
            listener.onTabsChanged();
        }
    }

    /**
     * If the tab list overlay is visible and the last tab has just been closed, all overlays are
     * hidden so that empty overlay does not stay on screen.
     */
    public final void closeTabAt(int index) {
        closeTab(index);
        if (tabsOverlay.getVisibility() == View.VISIBLE && tabs.isEmpty()) {
            hideOverlays();
        }
        CounterStates.onShare();
        CounterStates.onRefresh();
        notifyTabCountChanged();
    }
}
