/*
 * Runs the app through TryApp.Session, which starts it against the backend, takes text commands
 * and renders the screen as text. start puts away the overlay-permission guide. Tests then click
 * tabs and switches by label, log in, send a group message, and open notifications by their
 * 1-based index. They check the text dump alongside MainActivity.instance fields,
 * KeepAliveService.running and stored messages.
 */
package com.example.cg8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import android.view.View;

import app.keepalive.KeepAliveHelper;
import app.keepalive.StoredMessage;

import com.example.cg8.tryit.TryApp;

import java.util.List;

import org.junit.Test;
import app.ui.MainContent;

/** The main screen as the start command drives it: its start, the tabs, and a message from another member. */
public class MainScreenTest extends BackendTestBase {

    /** The app started, with the overlay guide it shows once a day put away. */
    TryApp.Session start() throws Exception {
        // The guide must be showing at start. Clicking 知道了 puts it away, so later screens show the
        // main content.
        TryApp.Session s = new TryApp.Session().start(backend);
        assertTrue(s.screen().contains("悬浮窗权限"));
        s.command("click 知道了");
        return s;
    }

    @Test
    public void startPassesTheGateShowsTheFourTabsAndStartsTheServiceThatItsSwitchStops() throws Exception {
        TryApp.Session s = start();
        String screen = s.screen();
        // The dump lists clickable items as [click] plus label, and all four tabs must be present.
        for (String tab : new String[]{"[click] 浏览器", "[click] 消息", "[click] 我的", "[click] 茶馆"}) {
            assertTrue(screen, screen.contains(tab));
        }
        assertEquals(View.GONE, MainActivity.instance.loadingView.getVisibility());
        assertTrue(KeepAliveService.running);
        s.command("click 我的");
        // Switching 后台保活 off on the 我的 tab stops the service, and the switch then shows (off).
        s.command("click 后台保活");
        assertFalse(KeepAliveService.running);
        assertTrue(s.screen(), s.screen().contains("[switch] 后台保活 (off)"));
    }

    @Test
    public void theBallSwitchedOnShowsBehindAnotherScreenOnceThePermissionIsGranted() throws Exception {
        TryApp.Session s = start();
        s.command("click 我的");
        s.command("click 悬浮球");
        // 后台保活关了又开：新服务也知道主界面在前台
        s.command("click 后台保活");
        s.command("click 后台保活");
        // With the main screen in front, no overlay section is shown. Opening login through 未登录
        // puts another screen on top, and then the ball 茶 appears in the overlay section.
        assertFalse(s.screen(), s.screen().contains("---- 悬浮窗 ----"));
        s.command("click 未登录");
        assertTrue(s.screen(), s.screen().contains("---- 悬浮窗 ----\n茶\n"));
    }

    @Test
    public void tabsSwitch() throws Exception {
        TryApp.Session s = start();
        MainActivity main = MainActivity.instance;
        // Tab numbers 1 to 4 index both TAB_LABELS and tabViews, and each click leaves exactly
        // that view VISIBLE. After clicking TAB_LABELS[2], only tabViews[2] is VISIBLE.
        for (int tab : new int[]{2, 1, 4, 3}) {
            s.command("click " + MainContent.TAB_LABELS[tab]);
            for (int i = 1; i <= 4; i++) {
                assertEquals(i == tab ? View.VISIBLE : View.GONE, main.tabViews[i].getVisibility());
            }
        }
        s.command("click 消息");
        assertTrue(s.screen().contains("[button] 全部"));
    }

    @Test
    public void intentsOpenASettingsPageAndATeahouseUrl() throws Exception {
        TryApp.Session s = start();
        MainActivity main = MainActivity.instance;
        // open_settings_page 2 must select tab 3 and page 2 on the same MainActivity, which
        // SINGLE_TOP reuses.
        s.app.startActivity(new Intent(s.app, MainActivity.class).putExtra("open_settings_page", 2)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        s.settle(500);
        assertEquals(3, main.tabState.getValue());
        assertEquals(2, main.pageState.getValue());
        String url = "https://app.portal.example/mini-android?room=501";
        // open_main_tab 4 with tea_url must show tab 4 and leave a teahouse URL ending &room=501,
        // with the same MainActivity on top.
        s.app.startActivity(new Intent(s.app, MainActivity.class).putExtra("open_main_tab", 4).putExtra("tea_url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        s.settle(500);
        assertEquals(View.VISIBLE, main.tabViews[4].getVisibility());
        assertTrue(main.teahouseController.webView.getUrl(), main.teahouseController.webView.getUrl().endsWith("&room=501"));
        assertEquals(main, s.top());
    }

    @Test
    public void aMessageShowsInTheMessagesTabAndItsNotificationOpensTheCardAndMarksTheRoomRead() throws Exception {
        TryApp.Session s = start();
        s.command("click 未登录");
        s.command("type 账号 alice");
        s.command("type 密码 alice123");
        s.command("click 登录");
        s.command("send group/501 周六打球吗");
        s.command("click 消息");
        assertTrue(s.screen(), s.screen().contains("[click] 茶馆闲聊 小波：周六打球吗"));

        List<Notification> shown = s.notifications();
        // n is the 1-based index of the last notification titled 茶馆闲聊, or 0 if none. With three
        // shown and the match second, n = 2.
        int n = 0;
        for (int i = 0; i < shown.size(); i++) {
            if ("茶馆闲聊".equals(String.valueOf(shown.get(i).extras.getCharSequence(Notification.EXTRA_TITLE)))) n = i + 1;
        }
        assertTrue(s.screen(), n > 0);
        // Opening it must bring up ChatCardActivity for group 501 and mark every stored group
        // message read. The final count of n − 1 holds when the match was the last one shown and
        // opening it removes it.
        s.command("notification " + n);
        assertEquals(ChatCardActivity.class, s.top().getClass());
        assertTrue(s.top().getIntent().getStringExtra("url").contains("/im/group/501"));
        for (Object m : KeepAliveHelper.loadMessages(s.app, "group")) assertTrue(((StoredMessage) m).read);
        assertEquals(n - 1, s.notifications().size());
    }
}
