/*
 * Builds the "me" tab's sub-page menu and draws each numbered sub-page with Compose. menu() joins
 * the parallel PAGES, TITLES, SUBTITLES and BADGES arrays by index into MenuEntry rows. page()
 * finds the title for a page number and then picks that page's cards and helpers with a switch.
 * The helpers storage, styleTest, simulatedPush and safeArea keep their state in remembered
 * MutableState slots inside the caller's composer group, and they pass that state to the handler
 * objects that save changes. convRows groups the stored messages into one row per conversation
 * link.
 */
package app.ui;

import app.keepalive.AppUtils;
import app.keepalive.AuthHeaders;
import app.keepalive.ConvPrefRow;
import app.keepalive.KeepAliveHelper;
import app.keepalive.PageContent;
import app.keepalive.SessionActions;
import app.keepalive.SessionPrefs;

import android.content.Context;
import android.os.Build;

import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;
import com.example.cg8.R;

import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.ColorKt;
import app.keepalive.StoredMessage;
import app.keepalive.UpdateStatus;
import app.screens.ScreenComposables;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import model.InfoRecord;

/**
 * The pages of the "me" tab, by the numbers MainActivity.openPage is called with: 1 keep-alive, 2
 * overlay, 3 notification style, 4 push, 5 status and update, 6 device info, 7 help, 8 simulated
 * push, 9 chat card, 10 message storage, 11 sync-pair key, 12 display, 13 logs.
 */
public final class MePages {
    /**
     * PAGES, TITLES, SUBTITLES and BADGES are parallel arrays: position i of each describes the
     * same page. menu() reads all four with one index, so they must keep the same length (13) and
     * the same order, or the loop throws or mismatches labels.
     */
    public static final int[] PAGES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    public static final int[] TITLES = {R.string.me_page_1, R.string.me_page_2, R.string.me_page_3, R.string.me_page_4,
        R.string.me_page_5, R.string.me_page_6, R.string.me_page_7, R.string.me_page_8, R.string.me_page_9, R.string.me_page_10,
        R.string.me_page_11, R.string.me_page_12, R.string.me_page_13};
    public static final int[] SUBTITLES = {R.string.me_page_1_sub, R.string.me_page_2_sub, R.string.me_page_3_sub,
        R.string.me_page_4_sub, R.string.me_page_5_sub, R.string.me_page_6_sub, R.string.me_page_7_sub, R.string.me_page_8_sub,
        R.string.me_page_9_sub, R.string.me_page_10_sub, R.string.me_page_11_sub, R.string.me_page_12_sub,
        R.string.me_page_13_sub};
    /**
     * substring(i, i + 1) takes one UTF-16 unit per page, so each badge must be a single-unit
     * character in page order.
     */
    public static final String BADGES = "保浮通推态机助模卡存钥显志";

    /** The sub-page menu of the tab's first page. */
    public static ArrayList<MenuEntry> menu() {
        ArrayList<MenuEntry> entries = new ArrayList<>();
        for (int i = 0; i < PAGES.length; i++) {
            // Every entry shares the same two fixed colors and varies only by badge, title,
            // subtitle and the page number that opening it passes on.
            entries.add(new MenuEntry(BADGES.substring(i, i + 1), ColorKt.Color(0xFFF3E3D3L), ColorKt.Color(0xFF8A5A23L), TITLES[i], SUBTITLES[i], PAGES[i]));
        }
        return entries;
    }

    public static void page(MainActivity activity, int page, Composer composer) {
        // The group key is offset by the page number, for example -1319015361 for page 3 and
        // -1319015354 for page 10. Switching pages therefore replaces the group rather than
        // letting one page reuse another page's remembered slots.
        composer.startReplaceGroup(-1319015364 + page);
        int index = -1;
        // The search does not stop early. An unknown number leaves index at -1, so the title is
        // empty and the switch falls to default, which draws nothing.
        for (int i = 0; i < PAGES.length; i++) if (PAGES[i] == page) index = i;
        MainContent.text(composer, index < 0 ? "" : activity.getString(TITLES[index]), null, 18);
        switch (page) {
            case 1:
                MainContent.card(composer, new SettingsPage(activity, activity), 11);
                new ComposableContent(new SessionActions(activity, 27), new SessionActions(activity, 22), new SessionActions(activity, 18), 1).invoke(composer, 0);
                break;
            case 2:
                MainContent.card(composer, new SettingsPage(3, activity, activity), 21);
                MainContent.card(composer, new SettingsPage(4, activity, activity), 22);
                new ComposableContent(new SessionActions(activity, 28), new SessionActions(activity, 29), new SessionActions(activity, 23), 1).invoke(composer, 0);
                break;
            case 3: {
                // The stored values only seed remembered state on first composition. When a key is
                // absent, the defaults 0, 1 and false from getInt and getBoolean apply.
                MutableState mode = MainContent.remember(composer, activity.getSharedPreferences("notify_mode_prefs", Context.MODE_PRIVATE).getInt("mode", 0));
                MutableState style = MainContent.remember(composer, activity.getSharedPreferences("notify_style_prefs", Context.MODE_PRIVATE).getInt("style", 1));
                MutableState dev = MainContent.remember(composer, activity.getSharedPreferences("dev_mode_prefs", Context.MODE_PRIVATE).getBoolean("enabled", false));
                MainContent.card(composer, new StyleSettingsContent(1, mode, activity), 32);
                MainContent.card(composer, new StyleSettingsContent(2, style, activity), 33);
                styleTest(activity, composer);
                // The three developer cards appear only while dev holds true. Card 35 receives dev
                // itself, so changes to that state are seen here on the next recomposition.
                if ((Boolean) dev.getValue()) {
                    MainContent.card(composer, new SettingsContent(1, activity), 31);
                    MainContent.card(composer, new SettingsContent(2, activity), 34);
                    MainContent.card(composer, new StyleSettingsContent(0, dev, activity), 35);
                }
                break;
            }
            case 4:
                MainContent.card(composer, new SettingsPage(6, activity, activity), 41);
                break;
            case 5:
                new PageContent(progress(activity), 2, activity).invoke(composer, 0);
                break;
            case 6: {
                new PageContent(info(activity), 7, activity).invoke(composer, 0);
                // An empty default stands for "no crash recorded", and the crash card is drawn
                // only when "last" holds text.
                String crash = activity.getSharedPreferences("crash", Context.MODE_PRIVATE).getString("last", "");
                if (!crash.isEmpty()) new PageContent(crash, 6, activity).invoke(composer, 0);
                break;
            }
            case 7: {
                // The IntRef is created only when the slot is Empty, which is the first
                // composition. It is reused afterwards, so its counter survives recompositions of
                // page 7.
                Object taps = composer.rememberedValue();
                if (taps == Composer.Companion.Empty) {
                    taps = new Ref.IntRef();
                    composer.updateRememberedValue(taps);
                }
                new PageContent(taps, 1, activity).invoke(composer, 0);
                new PageContent(activity, 3, activity.getString(R.string.main_page_base_url)).invoke(composer, 0);
                new ComposableContent(new SessionActions(activity, 23), new SessionActions(activity, 19), new SessionActions(activity, 0), 1).invoke(composer, 0);
                break;
            }
            case 8:
                simulatedPush(activity, composer);
                break;
            case 9:
                MainContent.card(composer, new SettingsContent(0, activity), 91);
                break;
            case 10: {
                // stats starts as null and is loaded only while it is null. Later recompositions
                // keep the loaded value, and setting it back to null triggers a reload.
                MutableState stats = MainContent.remember(composer, null);
                if (stats.getValue() == null) stats.setValue(KeepAliveHelper.loadMessageStats(activity));
                // Kinds 3, 4 and 5 use card keys 103 to 105. storage() then adds kind 6 under key
                // 106, which keeps the keys distinct.
                for (int kind = 3; kind <= 5; kind++) MainContent.card(composer, new StorageScreenLambda(kind, stats), 100 + kind);
                storage(activity, stats, composer);
                break;
            }
            case 11: {
                MutableState key = MainContent.remember(composer, "");
                MutableState sent = MainContent.remember(composer, Boolean.FALSE);
                // The card gets the key text's current length along with both states, so it is
                // rebuilt with a new length each time the key state changes.
                MainContent.card(composer, new SearchContent(((String) key.getValue()).length(), activity, key, sent), 111);
                break;
            }
            case 12:
                MainContent.card(composer, new SettingsPage(5, activity, activity), 121);
                safeArea(activity, composer);
                // MainActivityActions index 1 is the action behind the button that restores
                // automatic insets.
                new MainContent(activity, 4, "恢复自动边距", new MainActivityActions(activity, 1)).invoke(composer, 0);
                break;
            case 13:
                MainContent.card(composer, new SettingsPage(1, activity, activity), 131);
                // The dev log is read again each time page 13 composes.
                new PageContent(AuthHeaders.readDevLog(activity), 4, new ScrollState()).invoke(composer, 0);
                break;
            default:
                break;
        }
        composer.end(false);
    }

    /** Status page: whether the keep-alive service runs, and the last update check. */
    public static ProgressState progress(MainActivity activity) {
        // Both values are read at call time, so the status card shows what they held when page 5
        // last composed.
        boolean running = KeepAliveService.running;
        UpdateStatus s = activity.updateStatus;
        // null maps to "not checked yet", "update" and "force_update" show s.version, and
        // "maintenance" has its own text. Any other status, including unknown ones, is shown as
        // already up to date.
        String detail = s == null ? "尚未检查更新"
                : "update".equals(s.status) || "force_update".equals(s.status) ? "发现新版本 " + s.version
                : "maintenance".equals(s.status) ? "服务器维护中" : "已是最新版本";
        // A size line needs both a status and updateSize > 0. For example, updateSize 0 gives
        // empty size text and progress 0, while 5 MB gives the formatted size and progress 100.
        boolean sized = s != null && activity.updateSize > 0;
        return new ProgressState(running ? "保活服务运行中" : "保活服务未运行", detail, "",
                sized ? "更新包 " + MainActivity.formatSize(activity.updateSize) : "", running, sized, true, sized ? 100 : 0);
    }

    /** Device info page: the device key (copied by its link), model, system, ROM and app version. */
    public static InfoRecord info(MainActivity activity) {
        // The arguments go in the order device key, model, system, ROM, version code. Build fields
        // come straight from the Android platform.
        return new InfoRecord(KeepAliveHelper.getDeviceKey(activity), "型号：" + Build.MANUFACTURER + " " + Build.MODEL,
                "系统：Android " + Build.VERSION.RELEASE, "ROM：" + MainActivity.romName(),
                "版本号：" + KeepAliveHelper.getVersionCode(activity));
    }

    /** Storage: purge buttons and their confirm dialog, and how many messages a conversation keeps. */
    public static void storage(MainActivity activity, MutableState stats, Composer composer) {
        // confirm holds 0 while no dialog is open, and the dialog shows for any non-zero value.
        // The kind 6 card, FlagSetAction 27 and kinds 7 and 8 all receive confirm.
        MutableState confirm = MainContent.remember(composer, 0);
        MutableState limit = MainContent.remember(composer, KeepAliveHelper.getPerSessionMax(activity));
        MainContent.card(composer, new StorageScreenLambda(6, confirm), 106);
        ArrayList options = new ArrayList();
        // Each LIMIT_OPTIONS value becomes one option labelled "n 条" whose PrefSaveHandler (kind
        // 1) receives n. For example, a value of 200 gives "200 条".
        for (int n : KeepAliveHelper.LIMIT_OPTIONS) options.add(new Pair(n + " 条", new PrefSaveHandler(n, activity, 1)));
        app.widgets.ButtonKt.optionRow("每个会话最多保存", KeepAliveHelper.getPerSessionMax(activity) + " 条", options, "超出的旧消息在收到新消息时删除", composer, 0);
        if ((Integer) confirm.getValue() != 0) {
            // FlagSetAction 27 handles dismissal. The first composable slot holds the TextButton
            // that runs PurgeOldMessagesTask with confirm, stats and limit, and kinds 7 and 8 fill
            // two of the dialog's other slots.
            AndroidAlertDialog_androidKt.AlertDialog(new FlagSetAction(27, confirm),
                    new ComposableLambdaImpl(-1319015300, (Function3) (scope, c, changed) -> {
                        ButtonKt.TextButton(new PurgeOldMessagesTask(confirm, stats, limit, activity), null, false, null, null, null,
                                DialogButtonTexts.okText, (Composer) c, 805306374, 510);
                        return Unit.INSTANCE;
                    }, false), null, new StorageScreenLambda(7, confirm), null, new StorageScreenLambda(8, confirm),
                    null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0);
        }
    }

    /** The style comparison test: style, banner, stacking, a picked image, texts, delay. */
    public static void styleTest(MainActivity activity, Composer composer) {
        // The test defaults to style 1 with banner and stacking on and no image. delay is kept as
        // text, "0", as it is typed.
        MutableState style = MainContent.remember(composer, 1);
        MutableState banner = MainContent.remember(composer, Boolean.TRUE);
        MutableState stack = MainContent.remember(composer, Boolean.TRUE);
        MutableState image = MainContent.remember(composer, null);
        MutableState title = MainContent.remember(composer, "样式测试");
        MutableState body = MainContent.remember(composer, "这是一条用来对比通知样式的测试消息");
        MutableState delay = MainContent.remember(composer, "0");
        Object holder = composer.rememberedValue();
        // The launcher is registered only when the slot is Empty and then kept, so recompositions
        // do not register "style_test_image" again. PickImageResult receives the image and style
        // states to update.
        if (holder == Composer.Companion.Empty) {
            holder = new ManagedActivityResultLauncher();
            ((ManagedActivityResultLauncher) holder).launcher.launcher = activity.activityResultRegistry.register("style_test_image", new ActivityResultContracts.GetContent(), new PickImageResult(activity, image, style));
            composer.updateRememberedValue(holder);
        }
        MainContent.card(composer, new NotificationStyleContent(activity, style, banner, stack, (ManagedActivityResultLauncher) holder, image, title, body, delay), 36);
    }

    /** Simulated push: pick a conversation, send it a message through the service; its alert switches. */
    public static void simulatedPush(MainActivity activity, Composer composer) {
        // Each field is remembered separately: selected is the chosen ConvPrefRow or null, count
        // starts at 0, and presets is loaded once from AppUtils.
        MutableState selected = MainContent.remember(composer, null);
        MutableState usePreset = MainContent.remember(composer, Boolean.TRUE);
        MutableState badge = MainContent.remember(composer, Boolean.TRUE);
        MutableState fallback = MainContent.remember(composer, "");
        MutableState delay = MainContent.remember(composer, "0");
        MutableState status = MainContent.remember(composer, "");
        MutableState count = MainContent.remember(composer, 0);
        MutableState presets = MainContent.remember(composer, AppUtils.getPushTexts(activity));
        // The rows are rebuilt from stored messages on every composition, so each pass creates new
        // ConvPrefRow objects.
        ArrayList<ConvPrefRow> rows = convRows(activity);
        if (rows.isEmpty()) MainContent.text(composer, "还没有会话：收到消息后在这里选择会话", null, 13);
        for (ConvPrefRow row : rows) {
            ConvPrefRow chosen = (ConvPrefRow) selected.getValue();
            // Selection is matched by link, not by object identity, because the remembered row
            // comes from an earlier pass and is never the same instance as this pass's row.
            boolean on = chosen != null && chosen.link.equals(row.link);
            ScreenComposables.renderConvRow(row, on, new Function0() {
                @Override
                public Object invoke() {
                    // A click stores the row object from the pass in which it was drawn.
                    selected.setValue(row);
                    return Unit.INSTANCE;
                }
            }, composer, 0);
        }
        ConvPrefRow conv = (ConvPrefRow) selected.getValue();
        // The push card exists only once a conversation has been picked.
        if (conv != null) {
            MainContent.card(composer, new NotificationStyleContent(usePreset, badge, fallback, delay, status, count, presets, conv, activity), 81);
        }
        // Each conversation's alert switches (session_mute_prefs, synced to the cloud)
        if (!rows.isEmpty()) app.widgets.ButtonKt.sectionHeader("会话提醒", "关闭后该会话的消息不再弹出或不再响铃", composer, 0, 0);
        for (ConvPrefRow row : rows) {
            // Keying the group by the link's hash keeps each conversation's remembered switch
            // states with that conversation when rows change order or new ones appear.
            composer.startReplaceGroup(row.link.hashCode());
            // Both switches are seeded once from SessionPrefs. Each NotifyToggleHandler gets its
            // own state first and the other switch's state second, with index 0 for strong and 1
            // for normal.
            MutableState strong = MainContent.remember(composer, SessionPrefs.isStrongOn(activity, row.link));
            MutableState normal = MainContent.remember(composer, SessionPrefs.isNormalOn(activity, row.link));
            app.widgets.ButtonKt.switchRow(row.title + " · 强提醒", (Boolean) strong.getValue(),
                    new NotifyToggleHandler(activity, row.link, strong, normal, 0), "横幅、声音与振动", true, composer, 0, 0);
            app.widgets.ButtonKt.switchRow(row.title + " · 普通提醒", (Boolean) normal.getValue(),
                    new NotifyToggleHandler(activity, row.link, normal, strong, 1), "只进通知栏", true, composer, 0, 0);
            composer.end(false);
        }
    }

    /** The stored conversations, newest first: room, title and the last message's delivery id, with their counts. */
    public static ArrayList<ConvPrefRow> convRows(Context context) {
        LinkedHashMap<String, ConvPrefRow> rows = new LinkedHashMap<>();
        Pattern chat = Pattern.compile("^cg8://chat/(room|group|channel)/(\\d+)");
        for (Object o : KeepAliveHelper.loadMessages(context, "all")) {
            StoredMessage m = (StoredMessage) o;
            Matcher match = chat.matcher(m.link);
            // Messages whose link has no chat prefix are not counted in any row.
            if (!match.find()) continue;
            ConvPrefRow row = rows.get(match.group());
            // The first message seen for a link fills every field of the row, and later messages
            // only raise its counts. LinkedHashMap keeps rows in the order each link first appears
            // in the loaded list.
            if (row == null) {
                rows.put(match.group(), row = new ConvPrefRow());
                row.link = match.group();
                row.roomId = Long.parseLong(match.group(2));
                row.title = m.title;
                // RoomRowContent shows body as the row's name and timestamp as its room
                row.body = m.title;
                row.timestamp = row.roomId;
                row.sourceType = m.type;
                row.deliveryId = m.dedupId;
                row.avatar = m.avatar;
            }
            // count includes every matching message, and unreadCount includes only those whose
            // read flag is false.
            row.count++;
            if (!m.read) row.unreadCount++;
        }
        return new ArrayList<>(rows.values());
    }

    /** Safe-area sliders: top and bottom insets in dp, applied at once. */
    public static void safeArea(MainActivity activity, Composer composer) {
        // Remembered per stored pair, so the fields show the stored values after 恢复自动边距 too
        composer.startReplaceGroup(activity.getPrefs().getInt("safe_top_dp", -1) * 1000 + activity.getPrefs().getInt("safe_bottom_dp", -1));
        // Stored -1 means unset and is shown as 0 by max. The group key above combines both stored
        // values: top 24 with bottom 16 gives 24016, and both unset gives -1001. A new stored pair
        // starts a fresh group, so these states are seeded again.
        MutableState top = MainContent.remember(composer, (float) Math.max(0, activity.getPrefs().getInt("safe_top_dp", -1)));
        MutableState bottom = MainContent.remember(composer, (float) Math.max(0, activity.getPrefs().getInt("safe_bottom_dp", -1)));
        // Both sliders run from 0 to 80. Each FloatPairCallback gets its own state first and the
        // other second, with index 0 for top and 1 for bottom.
        app.widgets.ButtonKt.slider("顶部边距（dp）", (Float) top.getValue(), 80f, new FloatPairCallback(activity, top, bottom, 0), composer);
        app.widgets.ButtonKt.slider("底部边距（dp）", (Float) bottom.getValue(), 80f, new FloatPairCallback(activity, bottom, top, 1), composer);
        composer.end(false);
    }
}
