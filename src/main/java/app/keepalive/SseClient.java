package app.keepalive;

import android.util.Log;

import app.ui.CounterStates;
import com.example.cg8.KeepAliveService;
import com.example.cg8.R;
import com.example.cg8.StatusWidgetProvider;
import common.ServiceHolder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.IOException;

/**
 * The push stream: on its own thread it opens the server-sent-events URL, reads event:/data:
 * frames and hands each to the listener. It reconnects after a drop with a growing pause and ends
 * when its thread is interrupted, on a revoked event, or once the service holds another client or
 * another saved token (a read in progress then returns with the next line or keep-alive comment).
 * As a Runnable it shows its state (0 connecting, 1 running) in the status notification, the
 * widget and the status counter, on the main thread.
 */
public final class SseClient implements Runnable {
    public final String url;
    public final KeepAliveService service;
    public final ServiceHolder listener;
    public final Thread thread;
    public volatile HttpURLConnection connection;
    public volatile boolean revoked;
    public volatile int state;

    public SseClient(String url, KeepAliveService service, ServiceHolder listener) {
        this.url = url;
        this.service = service;
        this.listener = listener;
        this.thread = new Thread("sse") {
            @Override public void run() { readLoop(); }
        };
    }

    public final boolean active() {
        return !thread.isInterrupted() && !revoked && service.sseClient == this && PushPrefs.getJwtToken(service).equals(service.lastToken);
    }

    public final void close() {
        HttpURLConnection c = connection;
        if (c != null) try { c.disconnect(); } catch (Throwable ignore) {}
    }

    public final void readLoop() {
        long pause = 1000L;
        while (active()) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                connection = c;
                c.setConnectTimeout(10000);
                c.setReadTimeout(120000);
                c.setRequestProperty("Accept", "text/event-stream");
                AuthHeaders.attachHeaders(service, c);
                int http = c.getResponseCode();
                // A refused token ends the stream the way a revoked event does.
                if (http == 401 || http == 403) {
                    deliver("revoked", "{\"reason\":\"http_" + http + "\"}");
                    return;
                }
                if (http != 200) throw new IOException("http " + http);
                pause = 1000L;
                post(1);
                BufferedReader br = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
                String type = null;
                StringBuilder data = null;
                String line;
                while (active() && (line = br.readLine()) != null) {
                    if (line.isEmpty()) {
                        // A blank line ends the frame; a frame without data carries no event. A read
                        // that returns after the client was stopped delivers nothing.
                        if (data != null && active()) deliver(type == null ? "message" : type, data.toString());
                        type = null;
                        data = null;
                    } else if (line.startsWith("event:")) {
                        type = field(line, 6);
                    } else if (line.startsWith("data:")) {
                        data = data == null ? new StringBuilder() : data.append('\n');
                        data.append(field(line, 5));
                    }
                    // Lines starting with ':' are keep-alive comments.
                }
            } catch (Throwable t) {
                Log.w("KeepAlive", "sse dropped: " + t);
            } finally {
                close();
            }
            if (!active()) return;
            post(0);
            try { Thread.sleep(pause); } catch (InterruptedException e) { return; }
            pause = Math.min(pause * 2, 60000L);
        }
    }

    public static String field(String line, int from) {
        String v = line.substring(from);
        return v.startsWith(" ") ? v.substring(1) : v;
    }

    public final void deliver(String type, String data) {
        if ("revoked".equals(type)) revoked = true;
        try {
            listener.onEvent(type, data);
        } catch (Throwable t) {
            Log.w("KeepAlive", "sse event failed: " + t);
        }
    }

    public final void post(int s) {
        state = s;
        service.mainHandler.post(this);
    }

    @Override
    public final void run() {
        // A client that was replaced or stopped meanwhile leaves the status to its successor.
        if (service.sseClient != this || !KeepAliveService.running) return;
        boolean up = state == 1;
        service.updateStatusNotification(service.getString(up ? R.string.status_running : R.string.status_connecting));
        StatusWidgetProvider.pushState(up ? 0 : 1, service);
        CounterStates.select(up ? 1 : 0);
    }
}
