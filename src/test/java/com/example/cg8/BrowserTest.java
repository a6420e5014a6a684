/*
 * Drives BrowserActivity under Robolectric against the test backend. open builds the activity from
 * a VIEW intent and keeps its BrowserTabHost. click and enter act on the host's Compose views and
 * then drain the main looper. page and loaded read the current tab's WebView through its shadow.
 * Every test calls open first, because activity and host are only set there.
 */
package com.example.cg8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.keepalive.BrowserTabHost;
import app.keepalive.PushPrefs;
import app.ui.SelectionStates;
import androidx.compose.ui.platform.ComposeView;

/** The in-app browser as BrowserActivity runs it: pages, input, tabs, bookmarks, back, main-site links. */
public class BrowserTest extends BackendTestBase {
    BrowserActivity activity;
    BrowserTabHost host;

    BrowserTabHost open(String url) {
        // setup() runs the activity through create, start and resume, so the intent's URL is
        // already loaded in the first tab when this returns.
        activity = Robolectric.buildActivity(BrowserActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        host = activity.browser;
        host.hideOverlays(); // the overlay flags are process-wide
        return host;
    }

    /** Acts on a Compose view, then lets the other views compose what changed. */
    static boolean click(ComposeView view, String label) {
        boolean done = view.click(label);
        // Running the queued main-looper tasks lets recomposition finish before a test asserts on
        // any view.
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    static void enter(ComposeView view, String text) {
        // Types into the field with the empty label and then submits it.
        view.type("", text);
        view.submit("");
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    WebView page() {
        return host.getCurrentTab().webView;
    }

    String loaded() {
        // The last URL handed to loadUrl on the current tab, as recorded by the WebView shadow.
        return shadowOf(page()).getLastLoadedUrl();
    }

    @Test
    public void startedWithUrlOpensItInATab() {
        assertTrue(BrowserActivity.openInBrowser(RuntimeEnvironment.getApplication(), "https://example.org/a", "tea"));
        Intent started = app().getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("tea", started.getStringExtra("browser_origin"));
        assertFalse(BrowserActivity.openInBrowser(RuntimeEnvironment.getApplication(), "ftp://example.org/a", ""));

        open("https://example.org/a");
        assertEquals(1, host.tabs.size());
        assertEquals("https://example.org/a", loaded());
        // The toolbar labels the tab button with the tab count.
        assertTrue(host.toolbarView.screen().contains("标签页 1"));
    }

    @Test
    public void typedTextLoadsAsUrlOrSearch() {
        open("https://example.org/a");
        // Tapping the address shown in the toolbar opens the search overlay.
        assertTrue(click(host.toolbarView, "https://example.org/a"));
        assertTrue((Boolean) SelectionStates.searchOpen.getValue());
        enter(host.searchOverlay, "example.com/x");
        assertEquals("https://example.com/x", loaded());
        host.loadInput("192.168.1.2:8080");
        assertEquals("http://192.168.1.2:8080", loaded());
        PushPrefs.getBrowserPrefs(activity).edit().putInt("engine", 1).apply();
        host.loadInput("hello world");
        // With engine 1 set, free text becomes a Bing query and its space is encoded as "+"; all
        // of this loads in the one tab.
        assertEquals("https://cn.bing.com/search?q=hello+world", loaded());
        assertEquals(1, host.tabs.size());
    }

    @Test
    public void secondTabOpensIsSelectedAndCloses() {
        open("https://example.org/a");
        click(host.toolbarView, "标签页 1");
        assertTrue(click(host.tabsOverlay, "新建标签页"));
        enter(host.searchOverlay, "example.net");
        assertEquals(2, host.tabs.size());
        // The new tab becomes current, at index 1.
        assertEquals(1, host.currentIndex);
        assertEquals("https://example.net", loaded());

        click(host.toolbarView, "标签页 2");
        // The tab list names entries by host, so "example.org" selects the first tab.
        assertTrue(click(host.tabsOverlay, "example.org"));
        assertEquals(0, host.currentIndex);
        click(host.toolbarView, "标签页 2");
        // The close button's label carries the tab's URL; closing the current tab falls back to
        // the remaining one.
        assertTrue(click(host.tabsOverlay, "关闭 https://example.net"));
        assertEquals(1, host.tabs.size());
        assertEquals("https://example.org/a", host.getCurrentUrl());
    }

    @Test
    public void bookmarkIsAddedListedAndRemoved() {
        open("https://example.org/a");
        assertTrue(click(host.toolbarView, "收藏"));
        assertTrue(host.isBookmarked());
        assertTrue(host.toolbarView.screen().contains("取消收藏"));
        assertTrue(click(host.toolbarView, "书签"));
        assertTrue(host.sheetOverlay.screen().contains("https://example.org/a"));
        // 删除 in the bookmarks sheet removes the entry both from the host and from the stored
        // bookmarks.
        assertTrue(click(host.sheetOverlay, "删除"));
        assertFalse(host.isBookmarked());
        assertTrue(PushPrefs.getBookmarks(activity).isEmpty());
    }

    @Test
    public void backClosesTheOverlayThenTheTab() {
        open("https://example.org/a");
        click(host.toolbarView, "菜单");
        assertTrue(host.menuOverlay.screen().contains("新建标签页"));
        // The first back only closes the open menu, and the tab stays.
        activity.onBackPressed();
        assertFalse((Boolean) SelectionStates.menuOpen.getValue());
        assertEquals(1, host.tabs.size());

        // The page hears app:back first; with no answer the tab goes back or closes after 800 ms.
        activity.onBackPressed();
        assertTrue(host.mBackPending);
        assertTrue(shadowOf(page()).getLastEvaluatedJavascript().contains("app:back"));
        // Advancing 800 ms runs the delayed fallback; the tab has no history, so it closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(0, host.tabs.size());
        // With no tabs left, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainSiteLinkGoesToTheApp() {
        open("https://example.org/a");
        WebViewClient client = shadowOf(page()).getWebViewClient();
        while (app().getNextStartedActivity() != null) ;
        // true means the WebView does not load the link; a group-members path opens MainActivity
        // instead.
        assertTrue(client.shouldOverrideUrlLoading(page(), "https://app.portal.example/im/group/12/members"));
        Intent main = app().getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // internal main-site paths stay in the tab; other schemes go to another app
        assertFalse(client.shouldOverrideUrlLoading(page(), "https://app.portal.example/im/room/5"));
        assertTrue(client.shouldOverrideUrlLoading(page(), "weixin://dl/x"));
        assertEquals(Intent.ACTION_VIEW, app().getNextStartedActivity().getAction());
        // Nothing else was started, which shows the room path stayed in the tab.
        assertNull(app().getNextStartedActivity());
    }
}
