package com.example.cg8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;

/** The backend jobs as the app drives them, until the app's own network classes compile. */
public class BackendTest extends BackendTestBase {

    @Test
    public void loginStreamAndConversationPaging() throws Exception {
        // wrong password: 401 with its msg, even through a fixed-length body as SilentLogin sends it
        JSONObject bad = call("POST", "https://accounts.example/api/v2/account/jwt/login", null,
                "{\"account\":\"alice\",\"password\":\"x\"}");
        assertEquals(401, status);
        assertEquals("账号或密码错误", bad.getString("msg"));

        String alice = login("alice", "alice123");
        String[] parts = alice.split("\\.");
        assertEquals(3, parts.length);
        JSONObject claims = new JSONObject(new String(android.util.Base64.decode(parts[1],
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING), StandardCharsets.UTF_8));
        assertEquals(10001, claims.getLong("uid"));
        assertTrue(claims.getLong("exp") * 1000 > System.currentTimeMillis());

        HttpURLConnection sse = (HttpURLConnection) new URL("https://api.example/push/sse?token=" + alice
                + "&device=dev1&platform=android").openConnection();
        sse.setReadTimeout(10000);
        BufferedReader events = new BufferedReader(new InputStreamReader(sse.getInputStream(), StandardCharsets.UTF_8));
        assertEquals(20001, event(events, "connected").getLong("im_id"));

        String bob = login("bob", "bob123");
        call("POST", "https://api.chat.example/api/v2/chat/messages/send", bob,
                "{\"target_type\":\"group\",\"target_id\":501,\"content\":\"今晚打球吗\"}");
        JSONObject pushed = event(events, "message").getJSONObject("payload");
        assertEquals("今晚打球吗", pushed.getString("content"));
        assertEquals(501, pushed.getLong("room_id"));
        sse.disconnect();

        JSONObject page = call("GET", "https://api.service.example/api/v2/chat/conversations?page=1&page_size=2", alice, null)
                .getJSONObject("data");
        assertEquals(5, page.getInt("total"));
        assertTrue(page.getBoolean("has_more"));
        assertEquals(501, page.getJSONArray("items").getJSONObject(0).getLong("target_id"));
        long version = page.getLong("list_version");

        backend.send("bob", "private", 701, "在吗", "text", null);
        backend.leave("alice", "group", 502);
        JSONObject changes = call("GET", "https://api.service.example/api/v2/chat/conversations?since_version=" + version
                + "&page_size=100", alice, null).getJSONObject("data");
        assertEquals(701, changes.getJSONArray("items").getJSONObject(0).getLong("target_id"));
        assertEquals(502, changes.getJSONArray("deleted").getJSONObject(0).getLong("target_id"));
        assertFalse(changes.getBoolean("has_more"));
        assertTrue(changes.getLong("list_version") > version);
    }

    /** The data of the next event of that name on the stream. */
    static JSONObject event(BufferedReader events, String name) throws Exception {
        for (String line; (line = events.readLine()) != null; ) {
            if (line.equals("event: " + name)) return new JSONObject(events.readLine().substring("data: ".length()));
        }
        throw new AssertionError("stream ended before " + name);
    }
}
