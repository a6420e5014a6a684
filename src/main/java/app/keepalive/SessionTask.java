/*
 * Runs one of three jobs picked by kind. For kind 0 the payload is a bearer token, and for kinds 1
 * and 2 it is JSON text that is passed on unchanged. Any other kind does nothing.
 */
package app.keepalive;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import common.AppLog;

/**
 * Kind 0 (thread jwt-logout): tells the server to revoke the token given as payload. Kind 1: the
 * image picker's result (JSON) to the waiting page as event image_picked; kind 2: a link-bus
 * message (JSON) to the pages as event link_message.
 */
public final class SessionTask implements Runnable {
    public final String payload;
    public final int kind;

    public SessionTask(String payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HttpURLConnection c = null;
                try {
                    c = (HttpURLConnection) new URL("https://accounts.example/api/v2/account/jwt/logout").openConnection();
                    c.setRequestMethod("POST");
                    c.setConnectTimeout(6000);
                    c.setReadTimeout(10000);
                    c.setDoOutput(true);
                    // The fixed length of 2 matches the two bytes of the "{}" body. A longer body
                    // would need this value changed, or the write fails.
                    c.setFixedLengthStreamingMode(2);
                    c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    c.setRequestProperty("Authorization", "Bearer " + payload);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write("{}".getBytes());
                    }
                    // getResponseCode sends the request and waits for the answer. The status is
                    // only logged, and a failed logout is never retried.
                    Log.i("KeepAlive", "jwt logout: http=" + c.getResponseCode());
                } catch (Throwable e) {
                    AppLog.logFailure("jwt logout failed: ", "KeepAlive", e);
                } finally {
                    // Runs on success and on failure, so the connection is always released.
                    if (c != null) c.disconnect();
                }
                break;
            }
            case 1:
                JsBridge.broadcastEvent("image_picked", payload);
                break;
            case 2:
                JsBridge.broadcastEvent("link_message", payload);
                break;
            default:
                break;
        }
    }
}
