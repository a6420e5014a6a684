/*
 * WebViewClient for one tab of a browser host. It decides which navigations stay in the WebView,
 * and it resets the host's back-press state when the current tab starts a page. Finished pages are
 * recorded into a history list in preferences. Main-frame load and HTTP errors become a tab
 * message that is shown when the tab is current. Tabs are matched to views through
 * BrowserTabHost.findTab, and error events from a view with no tab are ignored.
 */
package app.keepalive;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.CounterStates;
import androidx.activity.ComponentActivity;

public final class TabWebViewClient extends WebViewClient {
  public final BrowserTabHost host;
  public final BrowserTab tab;

  public TabWebViewClient(BrowserTabHost host, BrowserTab tab) {
    this.host = host;
    this.tab = tab;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    JsBridge bridge = tab.bridge;
    // While the page's link menu is open, every navigation is swallowed; only this String overload
    // checks for it.
    if (bridge != null && bridge.isLinkMenuActive()) {
      Log.i("KeepAlive", "browser tab nav blocked by h5 link menu: " + url);
      return true;
    }
    // Order matters: main-site URLs go to the host first, other non-http(s) schemes open
    // externally, and only http or https load in the tab.
    if (BrowserTabHost.interceptMainSite(host, url)) {
      return true;
    }
    String scheme = Uri.parse(url).getScheme();
    if (!("http".equals(scheme) || "https".equals(scheme))) {
      BrowserTabHost.openExternal(host, url);
      return true;
    }
    return false;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // A null request URL becomes "", which has no scheme and so goes to openExternal; the scheme
    // check here ignores case.
    String url = request.getUrl() == null ? "" : request.getUrl().toString();
    BrowserTabHost h = host;
    if (BrowserTabHost.interceptMainSite(h, url)) return true;
    String scheme = Uri.parse(url).getScheme();
    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) return false;
    BrowserTabHost.openExternal(h, url);
    return true;
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    BrowserTabHost host = this.host;
    // A background tab starting a load leaves the host's pending back-press state alone.
    if (BrowserTabHost.findTab(host, view) == host.getCurrentTab()) {
      host.longBackPress = false;
      host.mBackPending = false;
      host.handler.removeCallbacks(host.mBackTimeoutRunnable);
    }
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    BrowserTabHost host = this.host;
    // Every finished page cancels the host's load timeout, whichever tab it came from.
    host.cancelLoadTimeout();
    BrowserTab tab = BrowserTabHost.findTab(host, view);
    if (tab != null) {
      tab.title = view.getTitle();
    }
    if (MainSiteMatcher.isMainSiteHost(url)) {
      try {
        view.evaluateJavascript("window.cg8BrowserTab=true;", null);
      } catch (Throwable ignored) {
      }
    }
    String title = view.getTitle();
    // The URL moves to the front with a fresh title and time, and the list is capped at 200; for
    // example, revisiting entry 50 moves it to index 0.
    if (url != null && !url.isEmpty() && !"about:blank".equals(url)) {
      ComponentActivity activity = host.activity;
      SharedPreferences prefs = PushPrefs.getBrowserPrefs(activity);
      ArrayList history = PushPrefs.getHistory(activity);
      for (int i = 0; i < history.size(); i++) {
        if (url.equals(((HistoryEntry) history.get(i)).url)) {
          history.remove(i);
          break;
        }
      }
      history.add(0, new HistoryEntry(url, title, System.currentTimeMillis()));
      while (history.size() > 200) {
        history.remove(history.size() - 1);
      }
      JSONArray array = new JSONArray();
      // History is saved only if every entry serialized, so a partial array never replaces the
      // stored one.
      boolean serialized = true;
      try {
        Iterator it = history.iterator();
        while (it.hasNext()) {
          HistoryEntry entry = (HistoryEntry) it.next();
          JSONObject object = new JSONObject();
          object.put("u", entry.url);
          object.put("t", entry.title);
          object.put("ts", entry.timestamp);
          array.put(object);
        }
      } catch (Throwable ignored) {
        serialized = false;
      }
      if (serialized) {
        prefs.edit().putString("history", array.toString()).apply();
      }
    }
    CounterStates.onRefresh();
  }

  @Override
  public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // Subresource failures are ignored.
    if (request.isForMainFrame()) {
      BrowserTabHost host = this.host;
      BrowserTab tab = BrowserTabHost.findTab(host, view);
      if (tab != null) {
        ComponentActivity activity = host.activity;
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(error.getErrorCode());
        tab.message = activity.getString(2131428027, args);
        // The message is stored on the tab even when it is in the background, but only the current
        // tab displays it now.
        if (tab == host.getCurrentTab()) {
          host.showMessage(tab.message);
        }
        host.cancelLoadTimeout();
      }
    }
  }

  @Override
  public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    if (request.isForMainFrame()) {
      BrowserTabHost host = this.host;
      BrowserTab tab = BrowserTabHost.findTab(host, view);
      if (tab != null) {
        ComponentActivity activity = host.activity;
        Object[] args = new Object[1];
        args[0] = Integer.valueOf(errorResponse.getStatusCode());
        // Same flow as onReceivedError, with the HTTP status code formatted into a different
        // string resource.
        tab.message = activity.getString(2131428026, args);
        if (tab == host.getCurrentTab()) {
          host.showMessage(tab.message);
        }
        host.cancelLoadTimeout();
      }
    }
  }
}
