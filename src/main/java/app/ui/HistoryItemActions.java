/*
 * Click handler for a list row, with the behaviour chosen by kind. Kind 1 removes from the list
 * returned by PushPrefs.getBookmarks the first SavedLink whose primary equals params[1], saves the
 * list, shows a toast and calls CounterStates.onRefresh. Kind 0 and any other kind hide the host's
 * overlays and then open params[1]. params needs at least two entries.
 */
package app.ui;

import app.keepalive.BrowserTabHost;
import app.keepalive.SavedLink;
import app.keepalive.PushPrefs;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.ArrayList;
import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class HistoryItemActions implements Function0 {

    public final int kind;
    public final BrowserTabHost host;
    public final String[] params;

    public HistoryItemActions(final BrowserTabHost host, final String[] params, final int kind) {
        super();
        this.kind = kind;

        this.host = host;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final String url = params[1];
                final BrowserTabHost host = this.host;
                host.hideOverlays();
                host.openUrl(url, "");
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final String key = params[1];
                final ComponentActivity activity = this.host.activity;
                final SharedPreferences browserPrefs = PushPrefs.getBrowserPrefs(activity);
                final ArrayList bookmarks = PushPrefs.getBookmarks(activity);
                // The loop stops at the first match, so any duplicates of the key stay. When
                // nothing matches, nothing is saved, but the toast and refresh still run.
                int i = 0;
                while (i < bookmarks.size()) {
                    if (((SavedLink) bookmarks.get(i)).primary.equals(key)) {
                        bookmarks.remove(i);
                        PushPrefs.saveBookmarks(browserPrefs, bookmarks);
                        break;
                    }
                    ++i;
                }
                Toast.makeText(activity, 2131427342, Toast.LENGTH_SHORT).show();
                CounterStates.onRefresh();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final String url = params[1];
                final BrowserTabHost host = this.host;
                host.hideOverlays();
                host.openUrl(url, "");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
