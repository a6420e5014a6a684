package app.ui;

import app.keepalive.KeepAliveHelper;
import app.keepalive.PageContent;
import app.keepalive.SessionActions;
import app.keepalive.SettingsData;

import android.content.Intent;

import com.example.cg8.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The main screen's own content, one block a kind. Composable content (l with composer, changed):
 * 0 the tab bar, 1 the messages tab, 2 the "me" tab and its pages, 3 the update sheet, 4 a text
 * button (label first, action second), 8 a text (first). 5 is a lazy list's content (m: the items
 * of the item content in first, count in second). 6 is an effect (l with scope, continuation):
 * open the message held in state first, in the teahouse when state second is on. Actions (a): 7
 * switch to tab first, 9 delete the conversation of the message in state second, 10 move the
 * message of state second into state first, 11 leave the open page of tab 3, 12 ignore the update.
 */
public final class MainContent implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function0 {
    public static final String[] TAB_LABELS = {"", "浏览器", "消息", "我的", "茶馆"};

    public final MainActivity activity;
    public final int kind;
    public final Object first;
    public final Object second;

    public MainContent(MainActivity activity, int kind) {
        this(activity, kind, null, null);
    }

    public MainContent(MainActivity activity, int kind, Object first, Object second) {
        this.activity = activity;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        if (kind == 6) {
            openMessage();
            return kotlin.Unit.INSTANCE;
        }
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
            composer.R();
            return kotlin.Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                tabBar(composer);
                break;
            case 1:
                messagesTab(composer);
                break;
            case 2:
                meTab(composer);
                break;
            case 3:
                updateSheet(composer);
                break;
            case 4:
                material.MaterialComponents.TextButton(second, null, true, null, null, null,
                        new MainContent(activity, 8, first, null), composer, 0, 4);
                break;
            default:
                text(composer, (String) first, null, 14);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Lazy list content: every item of the item content. */
    @Override
    public final Object invoke(Object scope) {
        ((s.LazyListScope) scope).items((Integer) second, null, null, (kotlin.jvm.functions.Function4) first);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7:
                activity.switchTab((Integer) first);
                break;
            case 9: {
                G.b0_2 state = (G.b0_2) second;
                SettingsData item = (SettingsData) state.getValue();
                state.setValue(null);
                if (item != null) {
                    KeepAliveHelper.getWritableDb(activity).delete("messages", "sess=?", new String[]{KeepAliveHelper.sessionKeyOf(item)});
                    activity.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(activity.getPackageName()));
                }
                break;
            }
            case 10: {
                G.b0_2 from = (G.b0_2) second;
                Object item = from.getValue();
                from.setValue(null);
                ((G.b0_2) first).setValue(item);
                break;
            }
            case 11:
                activity.handleBack();
                break;
            default:
                activity.onSecondaryClick();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Opens the message a row handed over: marks its conversation read, then the card or the teahouse. */
    public final void openMessage() {
        G.b0_2 state = (G.b0_2) first;
        SettingsData item = (SettingsData) state.getValue();
        if (item == null) return;
        state.setValue(null);
        KeepAliveHelper.getWritableDb(activity).update("messages", KeepAliveHelper.buildMarkReadValues(), "sess=? AND read=0",
                new String[]{KeepAliveHelper.sessionKeyOf(item)});
        activity.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(activity.getPackageName()));
        if ((Boolean) ((G.b0_2) second).getValue()) MainActivity.openTeaUrl(item.link);
        else activity.openMessage(item.link, item.title);
    }

    // ---- the blocks ----

    public final void tabBar(G.p_2 composer) {
        int tab = (Integer) activity.tabState.getValue();
        for (int i = 1; i <= 4; i++) {
            composer.W(-1746271574 + i);
            Object action = composer.M();
            if (action == G.l_2.a) {
                action = new MainContent(activity, 7, i, null);
                composer.g0(action);
            }
            composer.q(false);
            long color = i == tab ? app.ui.theme.ThemeColors.accent : app.ui.theme.ThemeColors.textSecondary;
            D.p2_2.b(TAB_LABELS[i], androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.f(S.m_2.a, 12), true, null, action, 0),
                    color, a.a_2.O(14), i == tab ? F0.l_2.h : null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        }
        // The menu of the main screen: its entries open the settings panels
        androidx.compose.runtime.SnapshotMutableStateImpl menu = activity.menuState;
        D.p2_2.b("快捷设置", androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.b_2.f(S.m_2.a, 12), true, null,
                new FlagSetAction(0, menu), 0), app.ui.theme.ThemeColors.textSecondary, a.a_2.O(14), null, null, 0L, null, 0L, 0,
                false, 1, 0, null, composer, 0, 0, 0);
        D.q_2.a((Boolean) menu.getValue(), new FlagSetAction(1, menu), null, 0L, null, null, null, 0L, 0f, 0, null,
                new Bookmark(activity, 1, menu), composer, 0, 0);
    }

    public final void messagesTab(G.p_2 composer) {
        ArrayList all = (ArrayList) activity.messagesState.getValue();
        composer.W(-1102543116);
        G.b0_2 filter = remember(composer, null);
        G.b0_2 details = remember(composer, Boolean.TRUE);
        G.b0_2 inTeahouse = remember(composer, Boolean.FALSE);
        G.b0_2 onOpen = remember(composer, null);
        G.b0_2 onShare = remember(composer, null);
        composer.q(false);
        // Conversations in the order of their newest message, with their unread counts
        String type = (String) filter.getValue();
        LinkedHashMap<String, Object[]> groups = new LinkedHashMap<>();
        int unreadTotal = 0;
        for (Object o : all) {
            SettingsData m = (SettingsData) o;
            if (type != null && !type.equals(m.type)) continue;
            String key = KeepAliveHelper.sessionKeyOf(m);
            Object[] g = groups.get(key);
            if (g == null) groups.put(key, g = new Object[]{m, 0});
            if (!m.read) {
                g[1] = (Integer) g[1] + 1;
                unreadTotal++;
            }
        }
        ArrayList items = new ArrayList();
        for (Object[] g : groups.values()) items.add(new kotlin.Pair(g[0], g[1]));

        text(composer, TAB_LABELS[2] + (unreadTotal > 0 ? "（" + unreadTotal + " 条未读）" : ""), null, 18);
        boolean tea = (Boolean) inTeahouse.getValue();
        button(composer, tea ? "打开方式：茶馆" : "打开方式：卡片", new FlagSetAction(tea ? 1 : 0, inTeahouse));
        String[] chips = {"全部", "私聊", "群聊", "频道"};
        String[] types = {null, "private", "group", "channel"};
        for (int i = 0; i < 4; i++) {
            boolean selected = type == null ? i == 0 : type.equals(types[i]);
            material.MaterialComponents.TextButton(new FlagSetAction(18 + i, filter), null, true, null, null, null,
                    new RoomRowContent(selected, app.ui.theme.ThemeColors.accent, chips[i], 0), composer, 0, 4);
        }
        // The overflow menu (AppMenuOverlayContent): its open state, merging and do-not-disturb
        composer.W(-1102543117);
        G.b0_2 menu = remember(composer, Boolean.FALSE);
        G.b0_2 merge = remember(composer, activity.getSharedPreferences("message_prefs", 0).getBoolean("merge_peer", true));
        G.b0_2 dnd = remember(composer, app.keepalive.PushPrefs.getDndSettings(activity)[0] != 0);
        G.b0_2 hint = remember(composer, Boolean.TRUE);
        composer.q(false);
        button(composer, "⋯ 更多", new FlagSetAction(0, menu));
        D.q_2.a((Boolean) menu.getValue(), new FlagSetAction(1, menu), null, 0L, null, null, null, 0L, 0f, 0, null,
                new AppMenuOverlayContent(new SessionActions(activity, 1), activity, (G.MutableState) merge, new SessionActions(activity, 3),
                        new SessionActions(activity, 4), (G.MutableState) menu, (G.MutableState) dnd, (G.MutableState) details), composer, 0, 0);
        if (items.isEmpty()) {
            // A hint that its icon removes
            if ((Boolean) hint.getValue()) {
                new InfoRowContent(new FlagSetAction(1, hint), "暂无消息", "登录后收到的推送按会话显示在这里", 1).invoke(composer, 0);
            }
        } else {
            VersionListContent rows = new VersionListContent(items, activity, inTeahouse, details, onOpen, onShare);
            w1.A_2.c(0, 0, composer, null, S.m_2.a, new MainContent(activity, 5, rows, items.size()), null, null, null, null, false);
        }
        SettingsData opened = (SettingsData) onOpen.getValue();
        if (opened != null) androidx.compose.runtime.EffectsKt.LaunchedEffect(composer, new MainContent(activity, 6, onOpen, inTeahouse), opened);
        SettingsData shown = (SettingsData) onShare.getValue();
        if (shown != null) {
            material.MaterialComponents.AlertDialog(new FlagSetAction(5, onShare),
                    new MainContent(activity, 4, "打开会话", new MainContent(activity, 10, onOpen, onShare)), null,
                    new MainContent(activity, 4, "删除会话", new MainContent(activity, 9, null, onShare)),
                    new VersionDetailContent(shown, 0), new VersionDetailContent(shown, 1), null, 0L, 0L, 0L, 0L, 0f, null,
                    composer, 0, 0);
        }
    }

    public final void meTab(G.p_2 composer) {
        // Reading the counters makes this tab compose again whenever something asks for a refresh
        CounterStates.refreshCount.getValue();
        CounterStates.dismissCount.getValue();
        CounterStates.clickCount.getValue();
        CounterStates.selectedIndex.getValue();
        int page = (Integer) activity.pageState.getValue();
        if (page == 0) {
            text(composer, TAB_LABELS[3], null, 18);
            card(composer, new SettingsPage(0, activity, activity), 1);
            new PageContent(MePages.menu(), 5, activity).invoke(composer, 0);
            return;
        }
        composer.W(-1489320231);
        Object back = composer.M();
        if (back == G.l_2.a) {
            back = new MainContent(activity, 11);
            composer.g0(back);
        }
        composer.q(false);
        button(composer, "‹ 返回", (kotlin.jvm.functions.Function0) back);
        MePages.page(activity, page, composer);
    }

    public final void updateSheet(G.p_2 composer) {
        VersionInfo info = (VersionInfo) SelectedVersionState.selectedVersion.getValue();
        if (info == null) return;
        text(composer, "发现新版本 " + info.versionName + (info.preRelease ? "（必须更新）" : ""), null, 16);
        if (!info.sizeText.isEmpty()) text(composer, info.sizeText, null, 12);
        if (!info.notes.isEmpty()) text(composer, info.notes, null, 13);
        button(composer, "立即更新", new MainActivityActions(activity, 11));
        if (!info.preRelease) {
            button(composer, "忽略此版本", new MainContent(activity, 12));
            button(composer, "稍后", new MainActivityActions(activity, 8));
        }
    }

    // ---- small helpers ----

    public static G.b0_2 remember(G.p_2 composer, Object initial) {
        Object state = composer.M();
        if (state == G.l_2.a) {
            state = androidx.compose.runtime.EffectsKt.I(initial, androidx.compose.runtime.StructuralEqualityPolicy.INSTANCE);
            composer.g0(state);
        }
        return (G.b0_2) state;
    }

    public static void text(G.p_2 composer, String text, Object modifier, int size) {
        D.p2_2.b(text, modifier, ((D.F_2) composer.k(D.H_2.a)).q, a.a_2.O(size), size >= 16 ? F0.l_2.h : null, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
    }

    public final void button(G.p_2 composer, String label, kotlin.jvm.functions.Function0 action) {
        material.MaterialComponents.TextButton(action, null, true, null, null, null,
                new MainContent(activity, 8, label, null), composer, 0, 4);
    }

    /** A card holding one settings block. */
    public static void card(G.p_2 composer, kotlin.jvm.functions.Function2 content, int key) {
        D.f2.a(androidx.compose.foundation.layout.b_2.g(S.m_2.a, 12, 6), w.e_2.a(12), ((D.F_2) composer.k(D.H_2.a)).p,
                0L, 0f, 0f, null, O.f.b(0x4d450000 + key, content, composer), composer, 12582912, 120);
    }
}
