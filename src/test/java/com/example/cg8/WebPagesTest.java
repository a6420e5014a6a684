/*
 * Exercises the app's WebView screens (chat card, mini page, push sheet and teahouse tab) and the
 * JsBridge they expose. Because Robolectric's WebView runs no scripts, the tests call the page
 * callbacks and bridge methods directly and idle the main looper. Results are read back from the
 * shadows: the last loaded URL, the last evaluated script and its callback, and started
 * activities. bridge() checks that both registered names resolve to equal objects before returning
 * one. started() takes the application's next activity start and builds it, so a test can follow
 * one screen opening another.
 */
package com.example.cg8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.keepalive.JsBridge;
import app.keepalive.KeepAliveHelper;
import app.keepalive.SilentLogin;
import app.keepalive.TeahouseController;

/** The web pages and their bridge, driven as a page would drive them (Robolectric's WebView loads nothing). */
public class WebPagesTest extends BackendTestBase {
    /**
     * The card link names group 501 and message 7 and sets the float and embed flags; the loaded
     * URL is only required to start with it.
     */
    static final String CARD = "https://app.portal.example/im/group/501?msg=7&float=1&embed=1";
    final Application app = RuntimeEnvironment.getApplication();

    static void idle(long ms) {
        // Moves Robolectric's clock forward by ms and runs tasks that come due; 0 runs only tasks
        // that are already due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    static JsBridge bridge(WebView page) {
        assertEquals(shadowOf(page).getJavascriptInterface("cg8App"), shadowOf(page).getJavascriptInterface("AppBridge"));
        return (JsBridge) shadowOf(page).getJavascriptInterface("cg8App");
    }

    ChatCardActivity card() {
        return Robolectric.buildActivity(ChatCardActivity.class, new Intent().putExtra("url", CARD).putExtra("title", "茶馆闲聊")).setup().get();
    }

    <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity takes the start off the queue, so each call sees the next one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void chatCardShowsTheGuardNoticeWhenThePageStaysBlank() {
        ChatCardActivity card = card();
        WebView page = card.webView;
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(CARD));
        assertEquals("茶馆闲聊", card.titleView.getText().toString());
        shadowOf(page).getWebViewClient().onPageFinished(page, CARD);
        // 1.5 s after page finish, the card evaluates a check script; the test answers it with 0.
        idle(1500);
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        // The test answers a second check 14 s later with 0 as well, after which the retry layout
        // shows the timeout text.
        idle(14000);
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        idle(0);
        assertEquals(View.VISIBLE, card.retryLayout.getVisibility());
        assertTrue(card.retryText.getText().toString().startsWith("页面加载超时"));
        // A ready message from the page removes the loading overlay and hides the retry layout.
        bridge(page).postMessage("{\"type\":\"web:ready\"}");
        idle(0);
        assertNull(card.loadingOverlay);
        assertEquals(View.GONE, card.retryLayout.getVisibility());
    }

    @Test
    public void miniPageAndPushSheetOpenAndClose() {
        String url = "https://app.portal.example/mini/vote?chrome=0&cg8_uni=d1";
        MiniPageActivity.open(app, url, "投票");
        MiniPageActivity mini = started(MiniPageActivity.class);
        assertEquals(url, shadowOf(mini.webView).getLastLoadedUrl());
        assertEquals("投票", mini.titleView.getText().toString());
        bridge(mini.webView).postMessage("{\"type\":\"cg8_close_mini_window\"}");
        // The close is not immediate: the mini page only finishes after the idle.
        idle(1000);
        assertTrue(mini.isFinishing());

        String sheetUrl = "https://app.portal.example/push?cg8_uni=d1";
        PushSheetActivity sheet = Robolectric.buildActivity(PushSheetActivity.class, new Intent().putExtra("push_sheet_url", sheetUrl)).setup().get();
        assertEquals(sheetUrl, shadowOf(sheet.webView).getLastLoadedUrl());
        sheet.onBackPressed();
        idle(1000);
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void teahouseTabOpensAConversationLink() {
        // The entry activity finishes itself and starts the main activity, whose teahouse page URL
        // carries group=501&msg=9 from the link.
        TeahouseActivity entry = Robolectric.buildActivity(TeahouseActivity.class, new Intent().putExtra("deep_link", "cg8://chat/group/501?msg=9")).setup().get();
        assertTrue(entry.isFinishing());
        TeahouseController tea = started(MainActivity.class).teahouseController;
        WebView page = tea.webView;
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().matches("https://app\\.portal\\.example/mini-android\\?cg8_uni=\\S+&group=501&msg=9"));
        // once the page is ready a conversation opens through it, and by link when it does not answer
        bridge(page).postMessage("{\"type\":\"web_ready\"}");
        idle(0);
        // With the page ready, the link is handed to it as a conv_open script.
        tea.openDeeplink("https://app.portal.example/im/room/701");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("conv_open"));
        // The page never answers, so 2.5 s later the teahouse loads its URL again with room=701.
        idle(2500);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&room=701"));
    }

    @Test
    public void bridgeOpensLinks() {
        JsBridge bridge = bridge(card().webView);
        // Clearing earlier starts means the next start read is the one the bridge makes.
        shadowOf(app).clearNextStartedActivities();
        assertEquals("ok", bridge.openUrl("https://news.other.example/a"));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // A link opened from the chat card reaches the browser with its origin set to card.
        assertEquals("card", browser.getStringExtra("browser_origin"));
        // openMiniWindow takes JSON with a url and a title here; further down it is also given a
        // bare URL.
        assertEquals("ok", bridge.openMiniWindow("{\"url\":\"https://app.portal.example/mini/vote\",\"title\":\"投票\"}"));
        Intent mini = shadowOf(app).getNextStartedActivity();
        assertEquals(MiniPageActivity.class.getName(), mini.getComponent().getClassName());
        assertEquals("投票", mini.getStringExtra("mini_page_title"));
        // An ftp link is refused with invalid_url.
        assertEquals("invalid_url", bridge.openUrl("ftp://files.example/a"));
    }

    @Test
    public void bridgeCopiesAndPastesText() {
        JsBridge bridge = bridge(card().webView);
        assertEquals("empty", bridge.copyText(""));
        assertEquals("ok", bridge.copyText("茶馆见"));
        assertEquals("茶馆见", bridge.pasteText());
    }

    @Test
    public void bridgeReturnsDeviceAndAccountInfo() throws Exception {
        // The login runs before the card is built, and the bridge then reports alice's account,
        // nickname and IM id as the backend stored them.
        assertNull(SilentLogin.jwtLogin(app, "alice", "alice123", false)[0]);
        JsBridge bridge = bridge(card().webView);
        JSONObject device = new JSONObject(bridge.getDeviceInfo());
        assertEquals("android", device.getString("platform"));
        assertEquals(KeepAliveHelper.getDeviceKey(app), device.getString("uni"));
        assertEquals("alice", bridge.getAccount());
        assertEquals("爱丽丝", bridge.getNickname());
        assertEquals(20001L, bridge.getImId());
    }

    @Test
    public void bridgeSetsAndClearsTheToken() throws Exception {
        JsBridge bridge = bridge(card().webView);
        String token = login("bob", "bob123");
        // A blank token is refused with invalid; clearing later leaves the auth token empty.
        assertEquals("invalid", bridge.setPushToken(" "));
        assertEquals("ok", bridge.setPushToken(token));
        assertEquals(token, bridge.getAuthToken());
        assertEquals("ok", bridge.clearPushToken());
        assertEquals("", bridge.getAuthToken());
    }

    @Test
    public void linkRequestIsRelayedFromOnePageToAnother() {
        ChatCardActivity asker = card();
        // The request goes from link card-1 to link mini-1 under req_id r1, the same id the
        // picker's URL carries as link_req.
        String request = "{\"v\":1,\"action\":\"pick_request\",\"req_id\":\"r1\",\"from\":{\"link_id\":\"card-1\"},\"to\":{\"link_id\":\"mini-1\"}}";
        assertEquals("ok", bridge(asker.webView).linkMessage(request));
        assertEquals("ok", bridge(asker.webView).openMiniWindow("https://app.portal.example/mini/picker?link_req=r1"));
        MiniPageActivity picker = started(MiniPageActivity.class);
        JsBridge answerer = bridge(picker.webView);
        assertEquals(request, answerer.takeLinkRequest("r1"));
        // takeLinkRequest is one-shot: the second take returns an empty string.
        assertEquals("", answerer.takeLinkRequest("r1"));
        assertEquals("ok", answerer.linkResult("{\"req_id\":\"r1\",\"action\":\"pick_result\",\"payload\":{\"ids\":[7],\"close_after_result\":true}}"));
        // The result reaches the asking card as a link_message script that carries the sender's
        // link id and the payload.
        idle(0);
        String event = shadowOf(asker.webView).getLastEvaluatedJavascript();
        assertTrue(event, event.contains("\"link_message\"") && event.contains("{\"link_id\":\"card-1\"}") && event.contains("\"ids\":[7]"));
        // close_after_result makes the picker finish once the idle has run.
        idle(1000);
        assertTrue(picker.isFinishing());
    }

    /** Picks uri through the bridge's picker as a person would; the script the card's page got. */
    String pick(ChatCardActivity card, Uri uri) throws Exception {
        idle(1300); // the picker keeps 1.2 s between launches, and Robolectric's clock starts near 0
        assertEquals("ok", bridge(card.webView).pickImage());
        // pickImage starts BridgeFileChooserActivity from the card, and the chooser is built from
        // that start.
        ActivityController<BridgeFileChooserActivity> picker = Robolectric.buildActivity(BridgeFileChooserActivity.class, shadowOf(card).getNextStartedActivity()).setup();
        // The chooser's own request for a result is answered with RESULT_OK and the uri.
        shadowOf(picker.get()).receiveResult(shadowOf(picker.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Polls for up to about 2 s (200 rounds of 10 ms); the real sleep lets work off the main
        // looper progress, and the idle runs whatever it posts, until the chooser finishes.
        for (int i = 0; i < 200 && !picker.get().isFinishing(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        idle(0);
        picker.destroy();
        return shadowOf(card.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void pickedImageReachesThePage() throws Exception {
        ChatCardActivity card = card();
        JsBridge bridge = bridge(card.webView);
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        File file = new File(app.getCacheDir(), "cat.png");
        Files.write(file.toPath(), image);
        // The event script names a token, and the regex takes it out.
        Matcher token = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(pick(card, Uri.fromFile(file)));
        assertTrue(token.find());
        String data = bridge.takePicked(token.group(1));
        // The data URL ends with the Base64 of the written bytes; the media type between its ends
        // is not checked.
        assertTrue(data, data.startsWith("data:") && data.endsWith(";base64," + Base64.encodeToString(image, Base64.NO_WRAP)));
        // A token can be taken once; a second take returns not_found.
        assertEquals("not_found", bridge.takePicked(token.group(1)));
        // a file that can't be copied: the page hears a cancel it can read
        String event = pick(card, Uri.fromFile(new File(app.getCacheDir(), "gone.png")));
        // The payload object sits between "payload:", which is 8 characters long, and the script's
        // closing "}}))".
        JSONObject cancel = new JSONObject(event.substring(event.indexOf("payload:") + 8, event.lastIndexOf("}}))")));
        assertTrue(cancel.getBoolean("cancelled") && !cancel.getString("error").isEmpty());
    }
}
