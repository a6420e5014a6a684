package app.ui;

import android.view.View;

import app.keepalive.BrowserTabHost;
import app.keepalive.ClickDispatcher;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** One action on the browser's tab host, chosen by kind: overlays, tabs, bookmarks, reload. */
public final class HostActionHandler implements Function0 {
    public final BrowserTabHost host;
    public final int kind;

    public HostActionHandler(BrowserTabHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: host.hideOverlays(); break;
            case 1: SelectionStates.setEngineMenu(0); break; // closes the engine menu
            case 2: show(host, SelectionStates.searchOpen, host.searchOverlay); break;
            case 4: host.showSheet(false); break; // history
            case 8: host.createTab(null, ""); break;
            case 10: show(host, SelectionStates.tabsOpen, host.tabsOverlay); break;
            case 11: SelectionStates.setEngineMenu(1); break; // opens the engine menu
            case 12: host.hideOverlays(); new ClickDispatcher(0, host).onClick(null); break; // reload
            case 27: host.toggleBookmark(); break;
            case 28: host.showSheet(true); break; // bookmarks
            default: show(host, SelectionStates.menuOpen, host.menuOverlay); break; // 29: the menu
        }
        return Unit.INSTANCE;
    }

    /** Shows one overlay over the page: the others close, its flag is set, its view comes to the front. */
    public static void show(BrowserTabHost host, SnapshotMutableStateImpl flag, View overlay) {
        host.hideOverlays();
        flag.setValue(Boolean.TRUE);
        CounterStates.onRefresh();
        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();
    }
}
