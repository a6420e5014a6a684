/*
 * Serves as a no-argument callback that acts on a BrowserTabHost, with the action chosen by kind
 * and applied using an int value. Kinds 0 to 3 select or close a tab at value or value + 1. Kinds
 * 4 and 5 pass a new action to BrowserKt.run. The last two kinds save a search engine or a
 * user-agent mode to the browser preferences, show a Toast and call RefreshHelper.refresh.
 */
package app.ui;

import app.keepalive.PushPrefs;
import app.keepalive.BrowserTab;
import app.keepalive.BrowserTabHost;
import androidx.activity.ComponentActivity;

import android.content.Context;
import android.widget.Toast;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0 {
    public final int kind;
    public final BrowserTabHost target;
    public final int value;

    /**
     * Takes the host, then the value, then the kind, which is a different order from the fields.
     */
    public SettingsAction(BrowserTabHost host, int value, int kind) {
        this.kind = kind;
        this.target = host;
        this.value = value;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Overlays are hidden before the tab changes, so selecting a tab never leaves one
                // open above it.
                BrowserTabHost browserTabHost = this.target;
                browserTabHost.hideOverlays();
                browserTabHost.selectTab(this.value);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Kind 3 closes the next tab, so for value 2 it closes the tab at index 3.
                this.target.closeTabAt(this.value);
                return kotlin.Unit.INSTANCE;
            case 2:
                BrowserTabHost browserTabHost2 = this.target;
                browserTabHost2.hideOverlays();
                // Kind 2 selects the tab after value, so for value 2 it selects index 3.
                browserTabHost2.selectTab(this.value + 1);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.target.closeTabAt(this.value + 1);
                return kotlin.Unit.INSTANCE;
            case 4:
                // Kinds 4 and 5 pass a new action with the same target and value to BrowserKt.run, as
                // kind 7 (the default branch) and kind 6.
                components.BrowserKt.run(new SettingsAction(this.target, this.value, 7));
                return kotlin.Unit.INSTANCE;
            case 5:
                components.BrowserKt.run(new SettingsAction(this.target, this.value, 6));
                return kotlin.Unit.INSTANCE;
            case 6:
                Context context = this.target.activity;
                // The engine index is saved under engine. The Toast then looks up
                // PushPrefs.getEngineNames() at the same index, so value must be a valid position
                // in that array or the lookup throws after the save.
                PushPrefs.getBrowserPrefs(context).edit().putInt("engine", this.value).apply();
                Toast.makeText(context, context.getString(2131427353, PushPrefs.getEngineNames()[this.value]), Toast.LENGTH_SHORT).show();
                RefreshHelper.refresh();
                return kotlin.Unit.INSTANCE;
            default:
                BrowserTabHost browserTabHost3 = this.target;
                ComponentActivity activity = browserTabHost3.activity;
                // ua_desktop is true only when value is 1, so for values 0 or 2 it is false while
                // ua_mode still keeps the exact value.
                PushPrefs.getBrowserPrefs(activity).edit().putInt("ua_mode", this.value).putBoolean("ua_desktop", this.value == 1).apply();
                // The new user agent goes to every tab that has a WebView. Tabs without one are
                // skipped.
                Iterator<BrowserTab> it = browserTabHost3.tabs.iterator();
                while (it.hasNext()) {
                    BrowserTab tab = it.next();
                    if (tab.webView != null) {
                        browserTabHost3.applyUserAgent(tab.webView.getSettings());
                    }
                }
                // Only the current tab is refreshed. A tab with a url reloads from
                // getCurrentUrl(), one without a url but with a WebView reloads in place, and a
                // null tab is left alone.
                BrowserTab currentTab = browserTabHost3.getCurrentTab();
                if (currentTab != null) {
                    if (currentTab.url != null) {
                        browserTabHost3.loadInTab(currentTab, browserTabHost3.getCurrentUrl());
                    } else if (currentTab.webView != null) {
                        currentTab.webView.reload();
                    }
                }
                // Both the Toast and the refresh run even when there is no current tab.
                Toast.makeText(activity, 2131427400, Toast.LENGTH_SHORT).show();
                RefreshHelper.refresh();
                return kotlin.Unit.INSTANCE;
        }
    }
}
