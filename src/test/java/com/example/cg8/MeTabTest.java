/*
 * Drives the main activity under Robolectric by switching tab pages, reading the Compose view's
 * screen as text, clicking labels and typing into fields. Each test then checks what the screen
 * shows and what reached shared preferences, the message store, started services or activities, or
 * the clipboard. The `view` field is shared state: page sets it, and settle and act read it, so
 * page has to run before act on a new tab. page, settle and act all end by idling the main looper
 * and recomposing, so the text they return includes every update the last step posted.
 */
package com.example.cg8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.keepalive.AppUtils;
import app.keepalive.KeepAliveHelper;
import app.keepalive.PushPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import androidx.compose.ui.platform.ComposeView;
import app.keepalive.SessionPrefs;
import app.keepalive.StoredMessage;

/** The "me" tab and the messages menu, from the app's start: each card shows its values and its controls change them. */
public class MeTabTest extends BackendTestBase {
    MainActivity main;
    ComposeView view;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its tabs exist before
        // the first page call.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page(3, 0);
    }

    /** Shows tab (3 "me", 2 messages) at page, and what its view shows. */
    String page(int tab, int page) {
        main.switchTab(tab);
        main.openPage(page);
        // tabViews is indexed by tab number, and the cast expects that tab to be a ComposeView;
        // later act and settle calls work on this view.
        view = (ComposeView) main.tabViews[tab];
        return settle();
    }

    String settle() {
        // Runs every task posted to the main looper so far, such as saves and state changes from
        // the last click; without it, the screen text would show the state from before those
        // posts.
        shadowOf(Looper.getMainLooper()).idle();
        view.recompose();
        return view.screen();
    }

    String act(String label) {
        // click returns false when no control shows the label; the label is the failure message,
        // so a missing control is named.
        assertTrue(label, view.click(label));
        return settle();
    }

    SharedPreferences prefs(String name) {
        return main.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The next service intent with this action the app started. */
    Intent service(String action) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i;
        // Drains the shadow's queue of started services, dropping starts with other actions, and
        // returns null once the queue is empty; a later call for the same action only finds a
        // newer start.
        while ((i = shadowOf(main.getApplication()).getNextStartedService()) != null && !action.equals(i.getAction())) { }
        return i;
    }

    @Test
    public void mainCardShowsTheAccountAndItsSwitchesChangeTheirSettings() {
        String s = settle();
        // Before any click, the account card shows the logged-out label and the push switch on.
        assertTrue(s, s.contains("未登录") && s.contains("[switch] 消息推送 (on)") && s.contains("[switch] 后台保活"));
        act("未登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act("消息推送").contains("[switch] 消息推送 (off)"));
        // Turning push off stores 0 in the first slot of the device prefs array.
        assertEquals(0, PushPrefs.getDevicePrefs(main)[0]);
        // The label ending in › opens the keep-alive subpage, which the wake-lock switch on screen
        // confirms.
        s = act("后台保活 ›");
        assertTrue(s, s.contains("[switch] 保持唤醒锁 (on)"));
        assertTrue(act("保持唤醒锁").contains("保持唤醒锁 (off)"));
        // The default given to getBoolean is true, so only a stored false passes.
        assertFalse(AppUtils.launcherPrefs(main).getBoolean("wake_lock", true));
    }

    @Test
    public void notificationStylePageStoresTheChoicesAndSendsAStyleTest() {
        String s = page(3, 3);
        assertTrue(s, s.contains("[radio] 合并显示 (on)") && s.contains("[radio] 默认方式 (on)"));
        assertTrue(act("每条独立").contains("[radio] 每条独立 (on)"));
        // Each default (0 here, 1 below) differs from the expected value, so each read proves that
        // a write happened.
        assertEquals(1, prefs("notify_mode_prefs").getInt("mode", 0));
        act("极简");
        assertEquals(2, prefs("notify_style_prefs").getInt("style", 1));
        act("发送测试");
        // The style test is found by action among all started services, and its style and heads-up
        // extras are checked.
        Intent test = service("com.example.cg8.TEST_STYLE");
        assertEquals(1, test.getIntExtra("style", -1));
        assertTrue(test.getBooleanExtra("heads_up_val", false));
    }

    @Test
    public void pushPageStoresTheIntervalAndPushesNow() {
        String s = page(3, 4);
        assertTrue(s, s.contains("定时测试推送 (off)") && s.contains("= \"60\""));
        view.type("推送间隔", "5");
        act("立即推送");
        // The test types 5 and expects 10 stored.
        assertEquals(10, AppUtils.launcherPrefs(main).getInt("push_interval", 0));
        // service returns null when no start matches, so a non-null result proves the push-now
        // start.
        assertTrue(service("com.example.cg8.PUSH_NOW") != null);
        assertTrue(act("定时测试推送").contains("定时测试推送 (on)"));
        assertTrue(AppUtils.launcherPrefs(main).getBoolean("test_push", false));
    }

    @Test
    public void storagePageCountsAndClearsMessages() {
        // Both messages go to the same private room with different ids and times, so the total and
        // the private count are both 2.
        KeepAliveHelper.addMessage(main, "茶友", "你好", "sse", "", "private", 11, "cg8://chat/room/7", 1000, "", false);
        KeepAliveHelper.addMessage(main, "茶友", "在吗", "sse", "", "private", 12, "cg8://chat/room/7", 2000, "", false);
        String s = page(3, 10);
        assertTrue(s, s.contains("消息总数\n2") && s.contains("私聊\n2"));
        // Clearing asks for confirmation first; the store only empties after the confirm button.
        s = act("清空全部消息");
        assertTrue(s, s.contains("确定清空全部消息吗"));
        s = act("确定");
        assertTrue(s, s.contains("消息总数\n0"));
        assertEquals(0, KeepAliveHelper.loadMessages(main, "all").size());
        act("200 条");
        assertEquals(200, KeepAliveHelper.getPerSessionMax(main));
    }

    @Test
    public void simulatedPushSendsAMessageOfTheChosenConversation() {
        KeepAliveHelper.addMessage(main, "茶友", "你好", "sse", "", "private", 11, "cg8://chat/room/7", 1000, "", false);
        String s = page(3, 8);
        assertTrue(s, s.contains("茶友"));
        // Picking the conversation marks it with a tick and brings up the send button.
        s = act("茶友");
        assertTrue(s, s.contains("✓") && s.contains("[button] 发送"));
        shadowOf(main.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        act("发送");
        Intent sim = service("com.example.cg8.SIM_SSE");
        assertTrue(sim.getStringExtra("sim_data"), sim.getStringExtra("sim_data").contains("\"room_id\":7"));
        assertTrue(settle().contains("已发送模拟推送"));
        assertTrue(act("茶友 · 强提醒").contains("茶友 · 强提醒 (off)"));
        // The strong-alert toggle is stored per session link.
        assertFalse(SessionPrefs.isStrongOn(main, "cg8://chat/room/7"));
    }

    @Test
    public void chatCardSyncPairDisplayAndLogPagesChangeTheirSettings() {
        page(3, 9);
        assertTrue(act("下拉关闭").contains("下拉关闭 (off)"));
        // The 85% option stores 85 as the card height percent.
        act("高（85%）");
        assertEquals(85, PushPrefs.getCardHeightPct(main));
        page(3, 11);
        view.type("配对密钥", "abc");
        // The counter reads 3 out of 200 after three characters are typed.
        assertTrue(settle().contains("3 / 200"));
        assertTrue(act("提交").contains("已提交"));
        // Submitting the pair key saves it under sync_pair_key and leaves the token empty.
        assertEquals("", PushPrefs.getJwtToken(main));
        assertEquals("abc", AppUtils.launcherPrefs(main).getString("sync_pair_key", ""));
        page(3, 12);
        view.type("顶部边距", "24");
        // Typing alone stores the margin with no click; the default of -1 shows that a write
        // happened.
        assertEquals(24, main.getPrefs().getInt("safe_top_dp", -1));
        page(3, 13);
        assertTrue(act("记录推送流").contains("记录推送流 (on)"));
        assertTrue(prefs("dev_log_prefs").getBoolean("log_sse", false));
    }

    @Test
    public void deviceInfoCopiesTheDeviceKey() {
        String key = KeepAliveHelper.getDeviceKey(main);
        assertTrue(page(3, 6).contains(key));
        act(key);
        // Clicking the key text puts it in the first item of the primary clip.
        assertEquals(key, ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void messagesMenuMarksReadAndTurnsDoNotDisturbOn() {
        KeepAliveHelper.addMessage(main, "茶友", "你好", "sse", "", "private", 11, "cg8://chat/room/7", 1000, "", false);
        page(2, 0);
        String s = act("⋯ 更多");
        assertTrue(s, s.contains("全部已读") && s.contains("开启免打扰"));
        act("全部已读");
        assertTrue(((StoredMessage) KeepAliveHelper.loadMessages(main, "all").get(0)).read);
        act("⋯ 更多");
        // The test opens the menu again before choosing the second item.
        act("开启免打扰");
        // Do-not-disturb on shows as 1 in the first slot of the settings array.
        assertEquals(1, PushPrefs.getDndSettings(main)[0]);
    }
}
