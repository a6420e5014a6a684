/*
 * Exercises KeepAliveService through ServiceTestBase helpers: startService, awaitRunning, command,
 * signIn, posted, query and statusText. backend.send pushes a message down the service's push
 * stream. Tests cover several areas: the foreground status notification, the channels, the alarm
 * and the periodic WorkManager job set up at start. They also check which incoming messages are
 * stored and which raise a notification, and the logged-out status after a revoked token. The rest
 * cover the test-push commands, the alarm, boot and worker entry points that start the service,
 * and the status widget rendered from its state.
 */
package com.example.cg8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.keepalive.LocalStoreHelper;
import app.keepalive.PushPrefs;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import java.time.LocalTime;

/** The keep-alive service's jobs: start, the push stream and its events, test pushes, receivers, widget. */
public class KeepAliveServiceTest extends ServiceTestBase {

    @Test
    public void startPutsUpStatusAlarmAndWork() throws Exception {
        // startKeepAlive only queues a start intent. The test checks that intent, then
        // startService creates the service for real.
        KeepAliveService.startKeepAlive(app);
        assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        startService();
        assertTrue(KeepAliveService.running);
        assertEquals(app.getString(R.string.status_not_logged_in), statusText());
        // The foreground notification has id 1 on channel keepalive_status, and eight channels
        // exist in all.
        assertEquals("keepalive_status", shadowOf(nm).getNotification(1).getChannelId());
        assertEquals(8, nm.getNotificationChannels().size());
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        // The periodic job is keyed by the worker's class name and repeats every 15 × 60 000 = 900
        // 000 ms. Its constraints record a required network type of 1.
        WorkSpec work = WorkManagerImpl.getInstance(app).periodic.get(KeepAliveWorker.class.getName()).workSpec;
        assertEquals(15 * 60_000L, work.intervalDuration);
        assertEquals(1, work.constraints.requiredNetworkType);
    }

    @Test
    public void messageOfASecondPartyIsStoredAndNotified() throws Exception {
        signIn("alice", "alice123");
        startService();
        awaitRunning();
        // a later command re-arms the foreground notification with the status it shows
        command(new Intent("com.example.cg8.WAKELOCK_APPLY"));
        assertEquals(app.getString(R.string.status_running), statusText());
        // The second account's group 501 message triggers three checks. It must be stored with the
        // sender's display name prefixed (小波：今晚打球吗). It must be posted on teahouse_group_weak_v2
        // under the conversation title. And an MSG_ADDED broadcast must be sent.
        backend.send("bob", "group", 501, "今晚打球吗", "text", null);
        await("the notification", () -> !posted("teahouse_group_weak_v2").isEmpty());
        Notification n = posted("teahouse_group_weak_v2").get(0);
        assertEquals("茶馆闲聊", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(1, query(1, "SELECT COUNT(*) FROM messages WHERE st='group' AND body=?", "小波：今晚打球吗"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.example.cg8.MSG_ADDED".equals(i.getAction())));
    }

    @Test
    public void openingTheNotificationOpensTheCardAndMarksTheRoomRead() throws Exception {
        signIn("alice", "alice123");
        startService();
        awaitRunning();
        backend.send("bob", "group", 502, "周六见", "text", null);
        await("the notification", () -> !posted("teahouse_group_weak_v2").isEmpty());
        // The notification's content intent targets MainActivity with a chat_card extra naming
        // group 502 and the message. Launching MainActivity with it must drop the room's unread
        // count, leave no unread stored message and cancel the notification.
        Intent open = shadowOf(posted("teahouse_group_weak_v2").get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("chat_card").contains("im/group/502?msg="));
        Robolectric.buildActivity(MainActivity.class, open).setup();
        assertFalse(KeepAliveService.unreadCounts.containsKey("group:502"));
        assertEquals(0, query(1, "SELECT COUNT(*) FROM messages WHERE read=0"));
        assertTrue(posted("teahouse_group_weak_v2").isEmpty());
    }

    @Test
    public void mutedRoomSessionRuleAndDoNotDisturbStoreWithoutNotifying() throws Exception {
        String alice = signIn("alice", "alice123");
        // a cloud config without a dnd section, so the device's own do-not-disturb decides
        call("PUT", "https://api.example/push/app/config", alice, "{\"rules\":{\"group\":{},\"rules\":{}}}");
        startService();
        awaitRunning();
        // Five conversations and a push config version above 0 must be in place before the
        // messages arrive, so the mute update below has a row to change.
        await("the conversations", () -> query(0, "SELECT COUNT(*) FROM conversations") == 5);
        await("the push config", () -> app.getSharedPreferences("push_config", 0).getInt("version", 0) > 0);
        // Mutes room 501 straight in the database, so its message is stored without a
        // notification.
        new LocalStoreHelper(0, app).getWritableDatabase().execSQL("UPDATE conversations SET mute=1 WHERE conv_id=501");
        backend.send("bob", "group", 501, "静音的群", "text", null);
        // A session rule stored as false under the chat key for group 502, so the second message
        // is stored but not notified.
        app.getSharedPreferences("session_mute_prefs", 0).edit().putBoolean("cg8://chat/group/502#normal", false).commit();
        backend.send("bob", "group", 502, "屏蔽的群", "text", null);
        await("both stored", () -> query(1, "SELECT COUNT(*) FROM messages WHERE st='group'") == 2);
        // Quiet hours centred on now, in minutes of the day modulo 1440: start = now − 10, end =
        // now + 10. At 00:05 (now = 5), start is 1435 and end is 15, a window that crosses
        // midnight.
        int now = LocalTime.now().toSecondOfDay() / 60;
        app.getSharedPreferences("push_session", 0).edit().putInt("dnd_mode", 1)
                .putInt("dnd_start", (now + 1430) % 1440).putInt("dnd_end", (now + 10) % 1440).commit();
        backend.send("bob", "private", 701, "免打扰时段", "text", null);
        await("stored in the quiet hours", () -> query(1, "SELECT COUNT(*) FROM messages WHERE st='private'") == 1);
        // Gives a late notification 300 ms to appear. Only one notification may then exist, the
        // service's own, so none of the three messages added one.
        Thread.sleep(300);
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void revokedTokenShowsTheLoggedOutStatus() throws Exception {
        String token = signIn("alice", "alice123");
        startService();
        awaitRunning();
        backend.revoke("alice", "kicked");
        // Waits until the status text equals the string resource with that id. The widget prefs'
        // state must then read 1, and the stored token must differ from the one issued at sign-in.
        await("the revoked status", () -> app.getString(2131427693).equals(statusText()));
        assertEquals(1, app.getSharedPreferences("widget", 0).getInt("state", -1));
        assertNotEquals(token, PushPrefs.getJwtToken(app));
    }

    @Test
    public void pushNowSimulatedMessageAndStyleTestEachPostANotification() throws Exception {
        startService();
        // PUSH_NOW must post on teahouse_push_v2 and store exactly one message, both checked with
        // no wait.
        command(new Intent("com.example.cg8.PUSH_NOW"));
        assertEquals(1, posted("teahouse_push_v2").size());
        assertEquals(1, query(1, "SELECT COUNT(*) FROM messages"));
        // A simulated im.message for private room 9 with sim true, passed as JSON text in
        // sim_data. It must produce one notification on the private strong channel. TEST_STYLE
        // with style 2 then adds a second on that channel.
        JSONObject sim = new JSONObject().put("type", "im.message").put("title", "模拟").put("body", "你好")
                .put("payload", new JSONObject().put("source_type", "private").put("room_id", 9).put("delivery_id", 5)
                        .put("content", "你好").put("sim", true));
        command(new Intent("com.example.cg8.SIM_SSE").putExtra("sim_data", sim.toString()));
        await("the simulated message", () -> posted("teahouse_private_strong_v2").size() == 1);
        command(new Intent("com.example.cg8.TEST_STYLE").putExtra("style", 2));
        assertEquals(2, posted("teahouse_private_strong_v2").size());
    }

    @Test
    public void alarmBootAndWorkerStartTheService() throws Exception {
        // Each entry point must queue a start of the service. The alarm receiver also schedules
        // the next alarm, and runEnqueued runs the queued work, whose worker starts the service
        // too.
        new AlarmReceiver().onReceive(app, new Intent("com.example.cg8.ALARM_TICK"));
        assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        WorkManagerImpl.getInstance(app).runEnqueued();
        assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void widgetShowsTheServiceStateAndOpensTheApp() throws Exception {
        signIn("alice", "alice123");
        startService();
        awaitRunning();
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        // Renders a row widget from the service's state. Its label reads running while the service
        // is up, and a click on its root starts MainActivity.
        int id = shadowOf(awm).createWidget(StatusWidgetProvider.Row.class, R.layout.widget_status_row);
        View v = shadowOf(awm).getViewFor(id);
        assertEquals(app.getString(R.string.widget_status_running), ((TextView) v.findViewById(R.id.widget_label)).getText().toString());
        v.findViewById(R.id.widget_root).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        service.destroy();
        service = null;
        // Rendered again after destroy, the same widget must read stopped.
        v = shadowOf(awm).getViewFor(id);
        assertEquals(app.getString(R.string.widget_status_stopped), ((TextView) v.findViewById(R.id.widget_label)).getText().toString());
    }
}
