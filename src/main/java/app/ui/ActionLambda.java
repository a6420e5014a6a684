package app.ui;

import app.compose.BrowserComposables;
import app.keepalive.BrowserTabHost;

/**
 * Content of the browser's Compose views, by kind: 12 toolbar, 6 menu, 2 search, 10 tab list,
 * 4 bookmarks/history sheet, 8 new-tab page.
 */
public final class ActionLambda implements h2.e_2 {
    public final BrowserTabHost host;
    public final int kind;

    public ActionLambda(BrowserTabHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        // Every view follows the host's refreshes (tabs, titles, bookmarks, overlays).
        CounterStates.refreshCount.getValue();
        switch (kind) {
            case 12: BrowserComposables.browserToolbar(host, composer); break;
            case 6: BrowserComposables.browserMenu(host, composer); break;
            case 2: BrowserComposables.browserSearch(host, composer); break;
            case 10: BrowserComposables.browserTabs(host, composer); break;
            case 4: BrowserComposables.browserSheet(host, composer); break;
            default: BrowserComposables.newTabPage(host, composer); break;
        }
        return V1.n_2.a;
    }
}
