package app.ui;

import app.keepalive.AuthHeaders;
import app.keepalive.KeepAliveHelper;
import app.keepalive.PageContent;
import app.keepalive.SessionActions;

import android.content.Context;
import android.os.Build;

import com.example.cg8.KeepAliveService;
import com.example.cg8.MainActivity;
import com.example.cg8.R;

import java.util.ArrayList;

/**
 * The pages of the "me" tab, by the numbers MainActivity.openPage is called with: 1 keep-alive, 2
 * overlay, 3 notification style, 4 push, 5 status and update, 6 device info, 7 help, 9 chat card,
 * 10 message storage, 11 sync-pair key, 12 display, 13 logs.
 */
public final class MePages {
    public static final int[] PAGES = {1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13};
    public static final int[] TITLES = {R.string.me_page_1, R.string.me_page_2, R.string.me_page_3, R.string.me_page_4,
        R.string.me_page_5, R.string.me_page_6, R.string.me_page_7, R.string.me_page_9, R.string.me_page_10,
        R.string.me_page_11, R.string.me_page_12, R.string.me_page_13};
    public static final int[] SUBTITLES = {R.string.me_page_1_sub, R.string.me_page_2_sub, R.string.me_page_3_sub,
        R.string.me_page_4_sub, R.string.me_page_5_sub, R.string.me_page_6_sub, R.string.me_page_7_sub,
        R.string.me_page_9_sub, R.string.me_page_10_sub, R.string.me_page_11_sub, R.string.me_page_12_sub,
        R.string.me_page_13_sub};
    public static final String BADGES = "保浮通推态机助卡存钥显志";

    /** The sub-page menu of the tab's first page. */
    public static ArrayList<MenuEntry> menu() {
        ArrayList<MenuEntry> entries = new ArrayList<>();
        for (int i = 0; i < PAGES.length; i++) {
            entries.add(new MenuEntry(BADGES.substring(i, i + 1), Z.L_2.d(0xFFF3E3D3L), Z.L_2.d(0xFF8A5A23L), TITLES[i], SUBTITLES[i], PAGES[i]));
        }
        return entries;
    }

    public static void page(MainActivity activity, int page, G.p_2 composer) {
        composer.W(-1319015364 + page);
        int index = -1;
        for (int i = 0; i < PAGES.length; i++) if (PAGES[i] == page) index = i;
        MainContent.text(composer, index < 0 ? "" : activity.getString(TITLES[index]), null, 18);
        switch (page) {
            case 1:
                MainContent.card(composer, new SettingsPage(activity, activity), 11);
                new ComposableContent(new SessionActions(activity, 27), new SessionActions(activity, 22), new SessionActions(activity, 18), 1).l(composer, 0);
                break;
            case 2:
                MainContent.card(composer, new SettingsPage(3, activity, activity), 21);
                MainContent.card(composer, new SettingsPage(4, activity, activity), 22);
                break;
            case 3:
                MainContent.card(composer, new SettingsContent(1, activity), 31);
                break;
            case 4:
                MainContent.card(composer, new SettingsPage(6, activity, activity), 41);
                break;
            case 5:
                new PageContent(progress(activity), 2, activity).invoke(composer, 0);
                break;
            case 6: {
                new PageContent(info(activity), 7, activity).invoke(composer, 0);
                String crash = activity.getSharedPreferences("crash", Context.MODE_PRIVATE).getString("last", "");
                if (!crash.isEmpty()) new PageContent(crash, 6, activity).invoke(composer, 0);
                break;
            }
            case 7: {
                Object taps = composer.M();
                if (taps == G.l_2.a) {
                    taps = new intrinsics.ValueRef();
                    composer.g0(taps);
                }
                new PageContent(taps, 1, activity).invoke(composer, 0);
                new PageContent(activity, 3, activity.getString(R.string.main_page_base_url)).invoke(composer, 0);
                new ComposableContent(new SessionActions(activity, 23), new SessionActions(activity, 19), new SessionActions(activity, 0), 1).l(composer, 0);
                break;
            }
            case 9:
                MainContent.card(composer, new SettingsContent(0, activity), 91);
                break;
            case 10: {
                G.b0_2 stats = MainContent.remember(composer, null);
                if (stats.getValue() == null) stats.setValue(KeepAliveHelper.loadMessageStats(activity));
                for (int kind = 3; kind <= 5; kind++) MainContent.card(composer, new StorageScreenLambda(kind, stats), 100 + kind);
                break;
            }
            case 11: {
                G.b0_2 key = MainContent.remember(composer, "");
                G.b0_2 sent = MainContent.remember(composer, Boolean.FALSE);
                MainContent.card(composer, new SearchContent(((String) key.getValue()).length(), activity, key, sent), 111);
                break;
            }
            case 12:
                MainContent.card(composer, new SettingsPage(5, activity, activity), 121);
                new MainContent(activity, 4, "恢复自动边距", new MainActivityActions(activity, 1)).l(composer, 0);
                break;
            case 13:
                MainContent.card(composer, new SettingsPage(1, activity, activity), 131);
                new PageContent(AuthHeaders.readDevLog(activity), 4, new scroll.ScrollPosition()).invoke(composer, 0);
                break;
            default:
                break;
        }
        composer.q(false);
    }

    /** Status page: whether the keep-alive service runs, and the last update check. */
    public static ProgressState progress(MainActivity activity) {
        boolean running = KeepAliveService.running;
        app.keepalive.UpdateStatus s = activity.updateStatus;
        String detail = s == null ? "尚未检查更新"
                : "update".equals(s.status) || "force_update".equals(s.status) ? "发现新版本 " + s.version
                : "maintenance".equals(s.status) ? "服务器维护中" : "已是最新版本";
        boolean sized = s != null && activity.updateSize > 0;
        return new ProgressState(running ? "保活服务运行中" : "保活服务未运行", detail, "",
                sized ? "更新包 " + MainActivity.formatTime(activity.updateSize) : "", running, sized, !running, sized ? 100 : 0);
    }

    /** Device info page: the device key (copied by its link), model, system, ROM and app version. */
    public static model.InfoRecord info(MainActivity activity) {
        return new model.InfoRecord(KeepAliveHelper.getDeviceKey(activity), "型号：" + Build.MANUFACTURER + " " + Build.MODEL,
                "系统：Android " + Build.VERSION.RELEASE, "ROM：" + MainActivity.romName(),
                "版本号：" + KeepAliveHelper.getVersionCode(activity));
    }
}
