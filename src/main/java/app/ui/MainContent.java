/*
 * Provides the main screen's compose blocks, coroutine effect and click actions from one class;
 * kind picks the job, and first and second carry its payload. Blocks read the activity's snapshot
 * states (tab, messages, page, menu) and keep their own states remembered in the composer. Actions
 * change those states or the messages table. The messages tab reacts to two row states: a message
 * in the open state starts the kind 6 effect, and one in the share state shows a dialog whose
 * buttons run kinds 10 and 9. Every database change is followed by a package-scoped MSG_ADDED
 * broadcast.
 */
package app.ui;

import app.keepalive.KeepAliveHelper;
import app.keepalive.PageContent;
import app.keepalive.SessionActions;
import app.keepalive.StoredMessage;

import android.content.Context;
import android.content.Intent;

import com.example.cg8.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.ui.text.font.FontWeight;
import app.keepalive.PushPrefs;
import app.ui.theme.ThemeColors;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The main screen's own content, one block a kind. Composable content (invoke with composer,
 * changed): 0 the tab bar, 1 the messages tab, 2 the "me" tab and its pages, 3 the update sheet, 4 a
 * text button (label first, action second), 8 a text (first). 5 is a lazy list's content (invoke
 * with the list scope: the items of the item content in first, count in second). 6 is an effect
 * (invoke with scope, continuation): open the message held in state first, in the teahouse when
 * state second is on. Actions (invoke with no argument): 7 switch to tab first, 9 delete the
 * conversation of the message in state second, 10 move the message of state second into state
 * first, 11 leave the open page of tab 3, 12 ignore the update.
 */
public final class MainContent implements Function2, Function1, Function0 {
    /**
     * Index 0 is empty so that tab numbers 1 to 4, as used by tabState and kind 7, index the array
     * directly.
     */
    public static final String[] TAB_LABELS = {"", "浏览器", "消息", "我的", "茶馆"};

    public final MainActivity activity;
    public final int kind;
    /**
     * Payload by kind: the label for 4 and 8, the tab Integer for 7, the open state for 6, the
     * target state for 10, and the item content Function4 for 5.
     */
    public final Object first;
    /**
     * Second payload: the click action for 4, the item count Integer for 5, the teahouse state for
     * 6, and the state holding the message for 9 and 10.
     */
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
        // LaunchedEffect runs this object as its suspend block, so for kind 6 the arguments are a
        // coroutine scope and a continuation, not a composer. It must return before the Composer
        // cast below.
        if (kind == 6) {
            openMessage();
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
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
                // The button content is a kind 8 block carrying the label, so the label is drawn
                // through the default case at 14 sp.
                ButtonKt.TextButton(second, null, true, null, null, null,
                        new MainContent(activity, 8, first, null), composer, 0, 4);
                break;
            default:
                text(composer, (String) first, null, 14);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Lazy list content: every item of the item content. */
    @Override
    public final Object invoke(Object scope) {
        ((LazyListScope) scope).items((Integer) second, null, null, (Function4) first);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7:
                activity.switchTab((Integer) first);
                break;
            case 9: {
                MutableState state = (MutableState) second;
                StoredMessage item = (StoredMessage) state.getValue();
                // The state is cleared before the delete, even when it held nothing, which closes
                // the dialog the messages tab shows while this state is non-null.
                state.setValue(null);
                if (item != null) {
                    // Deletes every stored row sharing the message's session key, so the whole
                    // conversation goes, not only the message shown.
                    KeepAliveHelper.getWritableDb(activity).delete("messages", "sess=?", new String[]{KeepAliveHelper.sessionKeyOf(item)});
                    // Setting the package confines the broadcast to this app's own receivers.
                    activity.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(activity.getPackageName()));
                }
                break;
            }
            case 10: {
                MutableState from = (MutableState) second;
                Object item = from.getValue();
                // Clearing the share state closes the dialog. Putting the message into the open
                // state makes the messages tab launch the kind 6 effect on its next composition.
                from.setValue(null);
                ((MutableState) first).setValue(item);
                break;
            }
            case 11:
                activity.handleBack();
                break;
            default:
                activity.onSecondaryClick();
                break;
        }
        return Unit.INSTANCE;
    }

    /** Opens the message a row handed over: marks its conversation read, then the card or the teahouse. */
    public final void openMessage() {
        MutableState state = (MutableState) first;
        StoredMessage item = (StoredMessage) state.getValue();
        if (item == null) return;
        // Clearing the state makes the effect's key null on the next composition, so the tab stops
        // launching it for this message.
        state.setValue(null);
        // Only this session's rows still at read=0 receive the mark-read values; rows already read
        // are left untouched.
        KeepAliveHelper.getWritableDb(activity).update("messages", KeepAliveHelper.buildMarkReadValues(), "sess=? AND read=0",
                new String[]{KeepAliveHelper.sessionKeyOf(item)});
        activity.sendBroadcast(new Intent("com.example.cg8.MSG_ADDED").setPackage(activity.getPackageName()));
        if ((Boolean) ((MutableState) second).getValue()) MainActivity.openTeaUrl(item.link);
        else activity.openMessage(item.link, item.title);
    }

    // ---- the blocks ----

    public final void tabBar(Composer composer) {
        int tab = (Integer) activity.tabState.getValue();
        for (int i = 1; i <= 4; i++) {
            // Each tab gets its own group key, so its remembered switch action stays bound to its
            // index. The action is built only once, since the index and activity never change for
            // that slot.
            composer.startReplaceGroup(-1746271574 + i);
            Object action = composer.rememberedValue();
            if (action == Composer.Companion.Empty) {
                action = new MainContent(activity, 7, i, null);
                composer.updateRememberedValue(action);
            }
            composer.end(false);
            long color = i == tab ? ThemeColors.accent : ThemeColors.textSecondary;
            TextKt.Text(TAB_LABELS[i], ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 12), true, null, action, 0),
                    color, TextUnitKt.getSp(14), i == tab ? FontWeight.SemiBold : null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
        }
        // The menu of the main screen: its entries open the settings panels
        SnapshotMutableStateImpl menu = activity.menuState;
        TextKt.Text("快捷设置", ClickableKt.clickable(PaddingKt.padding(Modifier.Companion, 12), true, null,
                new FlagSetAction(0, menu), 0), ThemeColors.textSecondary, TextUnitKt.getSp(14), null, null, 0L, null, 0L, 0,
                false, 1, 0, null, composer, 0, 0, 0);
        // The menu shows while menuState is true. Its dismiss request goes to a FlagSetAction of
        // kind 1 on the same state, and the opening text above uses kind 0.
        AndroidMenu_androidKt.DropdownMenu((Boolean) menu.getValue(), new FlagSetAction(1, menu), null, 0L, null, null, null, 0L, 0f, 0, null,
                new MenuAndCardContent(activity, 1, menu), composer, 0, 0);
    }

    public final void messagesTab(Composer composer) {
        ArrayList all = (ArrayList) activity.messagesState.getValue();
        // Remembered slots are matched by position, so these five states must keep this order
        // inside this group on every composition. A null filter means no type filter.
        composer.startReplaceGroup(-1102543116);
        MutableState filter = remember(composer, null);
        MutableState details = remember(composer, Boolean.TRUE);
        MutableState inTeahouse = remember(composer, Boolean.FALSE);
        MutableState onOpen = remember(composer, null);
        MutableState onShare = remember(composer, null);
        composer.end(false);
        // Conversations in the order of their newest message, with their unread counts
        String type = (String) filter.getValue();
        // Each group is [first message seen, unread count], and LinkedHashMap keeps sessions in
        // the order of their first message in the list. Example: A1 unread, B1 read, A2 unread
        // give A:[A1, 2], B:[B1, 0] and unreadTotal 2.
        LinkedHashMap<String, Object[]> groups = new LinkedHashMap<>();
        int unreadTotal = 0;
        for (Object o : all) {
            StoredMessage m = (StoredMessage) o;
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
        for (Object[] g : groups.values()) items.add(new Pair(g[0], g[1]));

        // With the example above the header reads 消息（2 条未读）; with nothing unread it is only 消息.
        text(composer, TAB_LABELS[2] + (unreadTotal > 0 ? "（" + unreadTotal + " 条未读）" : ""), null, 18);
        boolean tea = (Boolean) inTeahouse.getValue();
        button(composer, tea ? "打开方式：茶馆" : "打开方式：卡片", new FlagSetAction(tea ? 1 : 0, inTeahouse));
        String[] chips = {"全部", "私聊", "群聊", "频道"};
        String[] types = {null, "private", "group", "channel"};
        for (int i = 0; i < 4; i++) {
            // Chip 0 is selected when no filter is set, the others when the filter equals their
            // type; chip i uses FlagSetAction kind 18 + i on the filter state.
            boolean selected = type == null ? i == 0 : type.equals(types[i]);
            ButtonKt.TextButton(new FlagSetAction(18 + i, filter), null, true, null, null, null,
                    new RoomRowContent(selected, ThemeColors.accent, chips[i], 0), composer, 0, 4);
        }
        // The overflow menu (AppMenuOverlayContent): its open state, merging and do-not-disturb
        composer.startReplaceGroup(-1102543117);
        MutableState menu = remember(composer, Boolean.FALSE);
        // Preferences supply the initial values only when the slot is first filled. After that the
        // remembered states are what the menu reads and changes.
        MutableState merge = remember(composer, activity.getSharedPreferences("message_prefs", Context.MODE_PRIVATE).getBoolean("merge_peer", true));
        MutableState dnd = remember(composer, PushPrefs.getDndSettings(activity)[0] != 0);
        MutableState hint = remember(composer, Boolean.TRUE);
        composer.end(false);
        button(composer, "⋯ 更多", new FlagSetAction(0, menu));
        AndroidMenu_androidKt.DropdownMenu((Boolean) menu.getValue(), new FlagSetAction(1, menu), null, 0L, null, null, null, 0L, 0f, 0, null,
                new AppMenuOverlayContent(new SessionActions(activity, 1), activity, merge, new SessionActions(activity, 3),
                        new SessionActions(activity, 4), menu, dnd, details), composer, 0, 0);
        // The hint appears only when no conversation passes the filter and its hint state is still
        // on.
        if (items.isEmpty()) {
            // A hint that its icon removes
            if ((Boolean) hint.getValue()) {
                new InfoRowContent(new FlagSetAction(1, hint), "暂无消息", "登录后收到的推送按会话显示在这里", 1).invoke(composer, 0);
            }
        } else {
            VersionListContent rows = new VersionListContent(items, activity, inTeahouse, details, onOpen, onShare);
            // Kind 5 passes the conversation count and the rows content to LazyListScope.items,
            // giving one list item per conversation.
            LazyDslKt.LazyColumn(0, 0, composer, null, Modifier.Companion, new MainContent(activity, 5, rows, items.size()), null, null, null, null, false);
        }
        StoredMessage opened = (StoredMessage) onOpen.getValue();
        // The effect is keyed on the message, so a different message restarts it; kind 6 then
        // marks the conversation read, opens it and clears the open state.
        if (opened != null) EffectsKt.LaunchedEffect(composer, new MainContent(activity, 6, onOpen, inTeahouse), opened);
        StoredMessage shown = (StoredMessage) onShare.getValue();
        if (shown != null) {
            // The dialog stays while the share state holds a message, and dismissing goes to
            // FlagSetAction kind 5. The confirm button moves the message into the open state (kind
            // 10), and the other button deletes the conversation (kind 9).
            AndroidAlertDialog_androidKt.AlertDialog(new FlagSetAction(5, onShare),
                    new MainContent(activity, 4, "打开会话", new MainContent(activity, 10, onOpen, onShare)), null,
                    new MainContent(activity, 4, "删除会话", new MainContent(activity, 9, null, onShare)),
                    new VersionDetailContent(shown, 0), new VersionDetailContent(shown, 1), null, 0L, 0L, 0L, 0L, 0f, null,
                    composer, 0, 0);
        }
    }

    public final void meTab(Composer composer) {
        // Reading the counters makes this tab compose again whenever something asks for a refresh
        CounterStates.refreshCount.getValue();
        CounterStates.dismissCount.getValue();
        CounterStates.clickCount.getValue();
        CounterStates.selectedIndex.getValue();
        int page = (Integer) activity.pageState.getValue();
        // Page 0 is the tab's root; any other page shows a back button above the page that MePages
        // draws.
        if (page == 0) {
            text(composer, TAB_LABELS[3], null, 18);
            card(composer, new SettingsPage(0, activity, activity), 1);
            new PageContent(MePages.menu(), 5, activity).invoke(composer, 0);
            return;
        }
        composer.startReplaceGroup(-1489320231);
        Object back = composer.rememberedValue();
        if (back == Composer.Companion.Empty) {
            back = new MainContent(activity, 11);
            composer.updateRememberedValue(back);
        }
        composer.end(false);
        button(composer, "‹ 返回", (Function0) back);
        MePages.page(activity, page, composer);
    }

    public final void updateSheet(Composer composer) {
        VersionInfo info = (VersionInfo) SelectedVersionState.selectedVersion.getValue();
        if (info == null) return;
        // A pre-release version is treated as a required update: the title says so, and only the
        // update-now button is offered.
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

    public static MutableState remember(Composer composer, Object initial) {
        // This depends on call position, so callers must call it in the same order on every
        // composition; the initial value is used only while the slot is empty.
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.Empty) {
            // With structural equality, setting a value equal to the current one does not trigger
            // recomposition.
            state = SnapshotStateKt.mutableStateOf(initial, StructuralEqualityPolicy.INSTANCE);
            composer.updateRememberedValue(state);
        }
        return (MutableState) state;
    }

    public static void text(Composer composer, String text, Object modifier, int size) {
        // Sizes of 16 and up are drawn semi-bold, so headers at 16 and 18 stand out from 14 sp
        // body text.
        TextKt.Text(text, modifier, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurface, TextUnitKt.getSp(size), size >= 16 ? FontWeight.SemiBold : null, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
    }

    public final void button(Composer composer, String label, Function0 action) {
        ButtonKt.TextButton(action, null, true, null, null, null,
                new MainContent(activity, 8, label, null), composer, 0, 4);
    }

    /** A card holding one settings block. */
    public static void card(Composer composer, Function2 content, int key) {
        // The composable lambda key is offset by the caller's key, so cards with different keys
        // keep separate remembered lambdas.
        SurfaceKt.Surface(PaddingKt.padding(Modifier.Companion, 12, 6), RoundedCornerShapeKt.RoundedCornerShape(12), ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).surface,
                0L, 0f, 0f, null, ComposableLambdaKt.rememberComposableLambda(0x4d450000 + key, content, composer), composer, 12582912, 120);
    }
}
