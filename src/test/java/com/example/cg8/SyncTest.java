/*
 * Signs in, runs the keep-alive service against the replacement backend, and checks what it keeps
 * in step: conversation rows in the local store, messages caught up after downtime,
 * per-conversation alert rules in both directions, the push config, device reports and
 * config-check snapshots. Each test signs in first, because the service and the direct calls use
 * the stored token. Waits are on prefs flags or store counts, not fixed delays. The last two tests
 * overwrite the token with one the backend refuses, which drives the silent re-login path.
 */
package com.example.cg8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import app.keepalive.AuthHeaders;
import app.keepalive.ConfigCheck;
import app.keepalive.KeepAliveHelper;
import app.keepalive.ManualAlignHelper;
import app.keepalive.PushPrefs;
import app.keepalive.SessionPrefs;
import app.keepalive.SyncStore;

/** What the connected service keeps in step with the backend: conversations, messages, alert rules, push config, reports. */
public class SyncTest extends ServiceTestBase {

    @Test
    public void connectFillsTheConversationTable() throws Exception {
        signIn("alice", "alice123");
        startService();
        // query returns -1 when there is no row, so the await keeps looping until the store holds
        // alice's five conversations.
        await("the conversations", () -> query(0, "SELECT COUNT(*) FROM conversations") == 5);
        assertEquals(1, query(0, "SELECT COUNT(*) FROM conversations WHERE sess='cg8://chat/room/701' AND title='小波'"));
        await("the initial sync", () -> app.getSharedPreferences("conversation_init_v1", 0).getBoolean("initial_sync_done", false));
    }

    @Test
    public void conversationLeftOnTheServerGoesOnTheNextRefresh() throws Exception {
        String alice = signIn("alice", "alice123");
        startService();
        // Waiting for the initial sync first keeps the refresh below from racing it.
        await("the initial sync", () -> app.getSharedPreferences("conversation_init_v1", 0).getBoolean("initial_sync_done", false));
        backend.leave("alice", "group", 502);
        // The refresh is called directly and the checks follow without a wait, so the rows are
        // already written when it returns; five conversations minus the left group leaves four.
        AuthHeaders.refreshConversations(app, alice, "test", true);
        assertEquals(0, query(0, "SELECT COUNT(*) FROM conversations WHERE sess='cg8://chat/group/502'"));
        assertEquals(4, query(0, "SELECT COUNT(*) FROM conversations"));
    }

    @Test
    public void messagesPostedWhileAwayAreCaughtUpOnce() throws Exception {
        signIn("alice", "alice123");
        // This message is sent before the service ever runs.
        backend.send("bob", "group", 501, "早就发了", "text", null);
        startService();
        // The cursor reaching 1 means the single delivery made before the first start has been
        // seen.
        await("the cursor", () -> app.getSharedPreferences("delta_cursor_v1", 0).getLong("since_delivery_id", 0) == 1);
        // the first syncs end before it goes away: an unfinished first conversation sync would
        // start again and align the cursor to the server's latest, as on a fresh install
        await("the first syncs", () -> !ManualAlignHelper.syncRunning.get()
                && app.getSharedPreferences("conversation_init_v1", 0).getBoolean("initial_sync_done", false));
        service.destroy();
        backend.send("bob", "group", 501, "不在时一", "text", null);
        backend.send("carol", "private", 702, "不在时二", "text", null);
        startService();
        // The count is 2, not 3: only the two messages sent while the service was down are stored,
        // because the first start's cursor already sits past the earlier message.
        await("the catch-up", () -> query(1, "SELECT COUNT(*) FROM messages") == 2);
        restartService();
        awaitRunning();
        // The sleep gives the second catch-up time to start before the wait for syncRunning to
        // clear, so the checks below come after it and show nothing was stored twice.
        Thread.sleep(300);
        await("the second catch-up", () -> !ManualAlignHelper.syncRunning.get());
        assertEquals(1, query(1, "SELECT COUNT(*) FROM messages WHERE body='卡罗：不在时二' OR body='不在时二'"));
        assertEquals(2, query(1, "SELECT COUNT(*) FROM messages"));
    }

    @Test
    public void alertRuleGoesUpAndTheServersCopyComesDownOnConnect() throws Exception {
        String alice = signIn("alice", "alice123");
        startService();
        awaitRunning();
        // The server copy later shows this rule as strong_on 0, and the local strong check reads
        // false.
        SessionPrefs.save(app, "cg8://chat/group/501", false, true);
        // The dirty map empties once the upload has finished.
        await("the upload", () -> SyncStore.loadDirtyMap(app).length() == 0);
        JSONObject up = call("GET", "https://backend.example/push/app/conv-pref", alice, null).getJSONObject("data").getJSONArray("items").getJSONObject(0);
        assertEquals(501, up.getLong("conv_id"));
        assertEquals(0, up.getInt("strong_on"));
        // This rule for channel 601, with normal alerts off and display mode 2, exists only on the
        // server; the restart's connect brings it down.
        call("POST", "https://backend.example/push/app/conv-pref", alice,
                "{\"scope\":\"account\",\"conv_type\":\"channel\",\"conv_id\":601,\"strong_on\":1,\"normal_on\":0,\"display_mode\":2,\"heads_up\":0}");
        restartService();
        await("the cloud copy", () -> !SessionPrefs.isNormalOn(app, "cg8://chat/channel/601"));
        assertEquals(2, SessionPrefs.getDisplayMode(app, "cg8://chat/channel/601"));
        assertFalse(SessionPrefs.isStrongOn(app, "cg8://chat/group/501"));
        // a reset goes up once and leaves the dirty map
        SyncStore.markDirty(app, "cg8://chat/channel/601", "reset");
        await("the reset", () -> SyncStore.loadDirtyMap(app).length() == 0);
        // Two rules were on the server before the reset and one remains, so the reset removed
        // channel 601's rule.
        assertEquals(1, call("GET", "https://backend.example/push/app/conv-pref", alice, null).getJSONObject("data").getJSONArray("items").length());
    }

    @Test
    public void pushRuleChangedOnTheServerArrivesAfterConfigUpdate() throws Exception {
        String alice = signIn("alice", "alice123");
        startService();
        awaitRunning();
        // The test waits for the first config before changing it, so the rule that arrives later
        // can only come from the change.
        await("the push config", () -> app.getSharedPreferences("push_config", 0).getString("rules_json", null) != null);
        call("PUT", "https://api.example/push/app/config", alice, "{\"rules\":{\"group\":{\"mention\":false}}}");
        await("the changed rule", () -> new JSONObject(app.getSharedPreferences("push_config", 0).getString("rules_json", "{}"))
                .optJSONObject("group").has("mention"));
        // After the change, the stored config version is 1.
        assertEquals(1, app.getSharedPreferences("push_config", 0).getInt("version", 0));
        // With mention turned off for groups, a group mention is no longer a strong alert.
        assertFalse(KeepAliveService.isStrongAlert(service.get(), "group", new JSONArray().put("mention")));
    }

    @Test
    public void deviceReportsReachTheServer() throws Exception {
        String alice = signIn("alice", "alice123");
        startService();
        // last_ok_at becomes positive after the service's first successful report.
        await("the report", () -> app.getSharedPreferences("device_report", 0).getLong("last_ok_at", 0) > 0);
        // a page's setPushPrefs: the switch is saved, then the integrated report goes up
        PushPrefs.setDevicePref(2, app, false);
        KeepAliveHelper.scheduleIntegratedReport(app);
        String key = KeepAliveHelper.getDeviceKey(app);
        await("the prefs report", () -> call("GET", "https://api.example/push/app/device/report?device_key=" + key, alice, null)
                .getJSONObject("data").getBoolean("found"));
        JSONObject pref = call("GET", "https://api.example/push/app/device/report?device_key=" + key, alice, null)
                .getJSONObject("data").getJSONObject("pref");
        assertEquals(1, pref.getInt("pref_all"));
        assertEquals(0, pref.getInt("pref_group"));
    }

    @Test
    public void switchedOnConfigCheckTakesTheSnapshotWhoseMd5TheStreamNames() throws Exception {
        String alice = signIn("alice", "alice123");
        // commit writes synchronously, so the switch is on before the service reads it.
        app.getSharedPreferences("cg8_switch", 0).edit().putBoolean("config_check_enabled", true).commit();
        startService();
        String md5 = call("GET", "https://api.example/push/app/config/snapshot?platform=android", alice, null)
                .getJSONObject("data").getJSONObject("config_check").getString("md5");
        // The local snapshot's md5 has to match the one the server's snapshot names, and the last
        // good file for 10001 then exists.
        await("the snapshot", () -> md5.equals(app.getSharedPreferences("config_check", 0).getString("md5", "")));
        assertTrue(ConfigCheck.lastGoodFile(app, 10001).exists());
    }

    @Test
    public void refusedAlertRuleUploadLogsInAgainAndSendsIt() throws Exception {
        signIn("alice", "alice123");
        PushPrefs.saveJwtToken(app, "x.y.z");
        SessionPrefs.save(app, "cg8://chat/group/501", false, true);
        // no service runs: only the re-login's callback sends the rule again
        await("the re-login and the resend", () -> SyncStore.loadDirtyMap(app).length() == 0);
        // The token is read again, because the re-login replaced the refused one.
        assertEquals(0, call("GET", "https://backend.example/push/app/conv-pref", PushPrefs.getJwtToken(app), null)
                .getJSONObject("data").getJSONArray("items").getJSONObject(0).getInt("strong_on"));
    }

    @Test
    public void refusedTokenLeadsToOneSilentReLoginAndARetry() throws Exception {
        signIn("alice", "alice123");
        PushPrefs.saveJwtToken(app, "x.y.z");
        // The config resync is called directly, with no service, and the refused token makes it
        // sign in again and retry.
        KeepAliveService.resyncPushConfig(app, "test");
        await("the re-login and retry", () -> app.getSharedPreferences("push_config", 0).contains("rules_json"));
        assertNotEquals("x.y.z", PushPrefs.getJwtToken(app));
        // The new token differs from the refused one and has three dot-separated parts.
        assertTrue(PushPrefs.getJwtToken(app).split("\\.").length == 3);
    }
}
