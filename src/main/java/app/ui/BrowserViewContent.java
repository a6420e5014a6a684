/*
 * Builds one Compose view of the in-app browser for each instance; kind picks the view, which is
 * drawn from BrowserTabHost state and PushPrefs. Each invocation reads CounterStates.refreshCount
 * first and then dispatches. The toolbar and new-tab page always draw, while the menu, search, tab
 * list and sheet draw nothing unless their SelectionStates flag is true. Taps go back to the host
 * through HostActionHandler, SettingsAction and ClearHistoryAction objects, whose numbers choose
 * the action. The search overlay keeps its query, focus and engine in remembered state; the other
 * views rebuild their rows each time.
 */
package app.ui;

import android.content.SharedPreferences;

import com.example.cg8.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.compose.BrowserComposables;
import app.keepalive.Bookmark;
import app.keepalive.BrowserTab;
import app.keepalive.BrowserTabHost;
import app.keepalive.GroupedItem;
import app.keepalive.HistoryEntry;
import app.keepalive.PushPrefs;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ButtonKt;
import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.ScopeInstance;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Content of the browser's Compose views, by kind: 12 toolbar, 6 menu, 2 search, 10 tab list,
 * 4 bookmarks/history sheet, 8 new-tab page. An overlay shows content only while its flag in
 * SelectionStates is set (menu first, search second, tabs third, sheet fourth).
 */
public final class BrowserViewContent implements Function2 {
    /** The user-agent modes of BrowserTabHost.applyUserAgent. */
    public static final String[] UA_NAMES = {"默认", "电脑版", "Chrome 手机版", "夸克", "Chrome 电脑版"};

    public final BrowserTabHost host;
    public final int kind;

    public BrowserViewContent(BrowserTabHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Every view follows the host's refreshes (tabs, titles, bookmarks, overlays).
        int refresh = (Integer) CounterStates.refreshCount.getValue();
        switch (kind) {
            case 12: toolbar(composer); break;
            case 6: if ((Boolean) SelectionStates.menuOpen.getValue()) menu(composer); break;
            case 2: if ((Boolean) SelectionStates.searchOpen.getValue()) search(refresh, composer); break;
            case 10: if ((Boolean) SelectionStates.tabsOpen.getValue()) tabs(composer); break;
            case 4: if ((Boolean) SelectionStates.sheetOpen.getValue()) sheet(composer); break;
            // Any kind other than 12, 6, 2, 10 and 4 falls to this branch and draws the new-tab
            // page.
            default: newTab(composer); break;
        }
        return Unit.INSTANCE;
    }

    /** The page title (tap: search), the tab count (tap: tab list), then bookmark, bookmarks and menu. */
    public final void toolbar(Composer composer) {
        BrowserTab tab = host.getCurrentTab();
        // No tab, or a tab with no URL, shows the new-tab title. Otherwise a non-empty page title
        // wins over the URL, e.g. a tab whose title is "" shows its URL.
        String title = tab == null || tab.url == null ? composer.string(R.string.new_tab_title)
                : tab.title != null && !tab.title.isEmpty() ? tab.title : tab.url;
        composer.startReusableNode();
        BrowserComposables.text(title, ClickableKt.clickable(Modifier.Companion, false, null, new HostActionHandler(host, 2), 7),
                ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface, 15, composer);
        ButtonKt.TextButton(new HostActionHandler(host, 10), null, true, null, null, null,
                new LabelText("标签页 " + host.tabs.size(), 1), composer, 0, 0);
        // The bookmark state is read now and passed in, so AppTopBarContent draws whatever
        // isBookmarked returned for this composition.
        ComposableLambdaImpl.call(new AppTopBarContent(host, host.isBookmarked()), ScopeInstance.INSTANCE, composer, 0);
        composer.end(true);
    }

    /** The menu: page actions, search engines, user agents and the default-browser entry, in groups. */
    public final void menu(Composer composer) {
        ComponentActivity activity = host.activity;
        ArrayList items = new ArrayList();
        // Each item's first argument names its group: page, engine, ua or role.
        items.add(new GroupedItem("page", "新建标签页", false, new HostActionHandler(host, 8)));
        items.add(new GroupedItem("page", "标签页（" + host.tabs.size() + "）", false, new HostActionHandler(host, 10)));
        items.add(new GroupedItem("page", "书签", false, new HostActionHandler(host, 28)));
        items.add(new GroupedItem("page", "历史记录", false, new HostActionHandler(host, 4)));
        // 刷新 is offered only while the host has a current URL.
        if (host.getCurrentUrl() != null) items.add(new GroupedItem("page", "刷新", false, new HostActionHandler(host, 12)));
        String[] engines = PushPrefs.getEngineNames();
        int engine = PushPrefs.getEngine(activity);
        for (int i = 0; i < engines.length; i++) {
            // The engine at the saved index is marked checked, and SettingsAction kind 5 receives
            // that engine's index.
            items.add(new GroupedItem("engine", "搜索引擎：" + engines[i], i == engine, new SettingsAction(host, i, 5)));
        }
        SharedPreferences prefs = PushPrefs.getBrowserPrefs(activity);
        // A stored ua_mode wins. Otherwise the boolean ua_desktop maps true to 1 (电脑版) and false
        // or absent to 0 (默认).
        int ua = prefs.contains("ua_mode") ? prefs.getInt("ua_mode", 0) : prefs.getBoolean("ua_desktop", false) ? 1 : 0;
        for (int i = 0; i < UA_NAMES.length; i++) {
            items.add(new GroupedItem("ua", "浏览器标识：" + UA_NAMES[i], i == ua, new SettingsAction(host, i, 4)));
        }
        items.add(new GroupedItem("role", "默认浏览器", host.isDefaultBrowserNow(), new HostActionHandler(host, 0)));
        // items is passed twice along with the menuOpen flag. The dropdown content then asks it
        // for each index in order.
        ComposeItemList rows = new ComposeItemList(items, items, SelectionStates.menuOpen);
        // expanded is always true here, because invoke reaches menu only while menuOpen is set.
        AndroidMenu_androidKt.DropdownMenu(true, new HostActionHandler(host, 0), null, 0L, null, null, null, 0L, 0f, 0, null,
                (Function3) (scope, c, changed) -> {
                    for (int i = 0; i < items.size(); i++) rows.invoke(scope, i, c, 0);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
    }

    /** The search bar with its suggestions, the engine in use (its menu opens from the search icon) and 取消. */
    public final void search(int refresh, Composer composer) {
        ComponentActivity activity = host.activity;
        composer.startReplaceGroup(-1399436419);
        // remember keeps the query, focus requester and engine across recompositions. The engine
        // starts from the saved preference only on the first composition of this group.
        MutableState query = (MutableState) remember(composer, SnapshotStateKt.mutableStateOf("", StructuralEqualityPolicy.INSTANCE));
        FocusRequester focus = (FocusRequester) remember(composer, new FocusRequester());
        MutableState engine = (MutableState) remember(composer, SnapshotStateKt.mutableStateOf(PushPrefs.getEngine(activity), StructuralEqualityPolicy.INSTANCE));
        new SearchContent(refresh, query, host, focus).invoke(composer, 0);
        BrowserComposables.text("搜索引擎：" + PushPrefs.getEngineNames()[(Integer) engine.getValue()], null,
                ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 12, composer);
        ButtonKt.TextButton(new HostActionHandler(host, 0), null, true, null, null, null,
                new LabelText("取消", 1), composer, 0, 0);
        // The engine dropdown opens only while engineMenu holds 1. DropdownItemsContent gets the
        // engine state and that flag.
        AndroidMenu_androidKt.DropdownMenu((Integer) SelectionStates.engineMenu.getValue() == 1, new HostActionHandler(host, 1), null, 0L, null, null,
                null, 0L, 0f, 0, null, new DropdownItemsContent(activity, engine, SelectionStates.engineMenu), composer, 0, 0);
        composer.end(false);
    }

    /** The open tabs: a header with the count and 新建标签页, then a row a tab (tap: select, 关闭: close). */
    public final void tabs(Composer composer) {
        ArrayList rows = host.getTabSummaries();
        BrowserComposables.renderTabListHeader(host, rows.size(), "标签页", 0, composer, 0);
        for (int i = 0; i < rows.size(); i++) {
            // Only element 0 of each summary is passed on. The row at host.currentIndex gets 1 as
            // its current mark and the others get 0.
            BrowserComposables.renderTabListRow(host, i, ((String[]) rows.get(i))[0], i == host.currentIndex ? 1 : 0, composer, 0);
        }
    }

    /** Bookmarks or history (SelectionStates.sheetOption): a row an entry, 删除 on each bookmark; history can be cleared. */
    public final void sheet(Composer composer) {
        ComponentActivity activity = host.activity;
        boolean bookmarks = (Boolean) SelectionStates.sheetOption.getValue();
        BrowserComposables.renderTitle(bookmarks ? "书签" : "历史记录", composer, 0);
        ButtonKt.TextButton(new HostActionHandler(host, 0), null, true, null, null, null,
                new LabelText("关闭", 1), composer, 0, 0);
        ArrayList rows = new ArrayList();
        if (bookmarks) {
            // Bookmark rows are {title, url}. History rows add a formatted time as a third
            // element, and HistoryItemContent is told which shape it gets by 1 or 0.
            for (Bookmark b : PushPrefs.getBookmarks(activity)) rows.add(new String[]{b.title, b.url});
        } else {
            // The clear button appears only on the history side, above the rows.
            ButtonKt.TextButton(new ClearHistoryAction(host), null, true, null, null, null,
                    new LabelText("清空历史", 1), composer, 0, 0);
            for (HistoryEntry e : PushPrefs.getHistory(activity)) rows.add(new String[]{e.title, e.url, time(e.timestamp)});
        }
        // An empty list shows a placeholder line, and the loop below then draws nothing.
        if (rows.isEmpty()) BrowserComposables.text(bookmarks ? "暂无书签" : "暂无历史记录", null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 13, composer);
        HistoryItemContent content = new HistoryItemContent(rows, host, bookmarks ? 1 : 0);
        for (int i = 0; i < rows.size(); i++) content.invoke(ScopeInstance.INSTANCE, i, composer, 0);
    }

    /** The new-tab page: the search entry and the latest pages visited, as link cards. */
    public final void newTab(Composer composer) {
        BrowserComposables.renderTitle(composer.string(R.string.new_tab_title), composer, 0);
        BrowserComposables.text(composer.string(R.string.search_placeholder),
                ClickableKt.clickable(Modifier.Companion, false, null, new HostActionHandler(host, 2), 7),
                ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 15, composer);
        ArrayList<HistoryEntry> history = PushPrefs.getHistory(host.activity);
        // At most the first 8 history entries become cards, in the order getHistory returns them.
        for (int i = 0; i < history.size() && i < 8; i++) {
            HistoryEntry e = history.get(i);
            // An entry with an empty title falls back to its URL.
            LinkItem link = new LinkItem(e.title.isEmpty() ? e.url : e.title, time(e.timestamp), e.url);
            new MenuAndCardContent(link, 0, host).invoke(ScopeInstance.INSTANCE, composer, 0);
        }
    }

    public static String time(long ms) {
        // Formats in the default time zone as month-day with 24-hour time and no year; a new
        // formatter is made on every call.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }

    /** A value kept across compositions at this point of the group. */
    public static Object remember(Composer composer, Object initial) {
        Object value = composer.rememberedValue();
        // Empty is the composer's marker for a slot not yet written. So initial is stored only on
        // the first composition, and later calls return the stored object and ignore the new
        // initial.
        if (value == Composer.Companion.Empty) {
            value = initial;
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
