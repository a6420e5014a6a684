/*
 * Posts a received push to open web pages as one JSON "push" event, built on whichever thread runs
 * it. The deliveryId and roomId fields go through as plain numbers. A failure while building or
 * broadcasting is only logged, and no event is sent.
 */
package app.keepalive;

import android.util.Log;

import org.json.JSONObject;

/** The in-app event of a received push: posted on the main thread to the open web pages as "push". */
public final class PushReceiveTask implements Runnable {
    public final int id;
    public final String title;
    public final String body;
    public final String category;
    public final long time;
    public final String type;
    public final long roomId;
    public final long deliveryId;

    public PushReceiveTask(int id, String title, String body, String category, long time, String type, long roomId, long deliveryId) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.category = category;
        this.time = time;
        this.type = type;
        this.roomId = roomId;
        this.deliveryId = deliveryId;
    }

    @Override
    public final void run() {
        try {
            // The keys are the event's contract with the page: id, title, body, cat, time, type,
            // room_id, delivery_id.
            JSONObject o = new JSONObject().put("id", id).put("title", title).put("body", body).put("cat", category)
                    .put("time", time).put("type", type == null ? "" : type).put("room_id", roomId).put("delivery_id", deliveryId);
            JsBridge.broadcastEvent("push", o.toString());
        } catch (Throwable t) {
            // On failure nothing is broadcast and nothing is retried.
            Log.w("KeepAlive", "push event failed: " + t);
        }
    }
}
