package app.keepalive;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The link bus's open pick requests, by req_id. The class object is the lock (JsBridge
 * synchronizes on it). A request without an answer can be cancelled: the cancel envelope goes back
 * to the asking page (to.link_id = the request's from.link_id).
 */
public final class LinkCancelRegistry {
    public static final ConcurrentHashMap<String, PendingPick> pending = new ConcurrentHashMap<>();
    public static final long TTL_MS = 10 * 60 * 1000L;

    public static synchronized void evictExpired() {
        long now = System.currentTimeMillis();
        for (Iterator<PendingPick> it = pending.values().iterator(); it.hasNext(); ) {
            if (now - it.next().createdAt > TTL_MS) it.remove();
        }
    }

    /** The cancel for the newest unanswered request (a taken one first), removed from the registry; null when there is none. */
    public static synchronized String buildCancelPayload(String reason) {
        evictExpired();
        String reqId = null;
        PendingPick best = null;
        for (Map.Entry<String, PendingPick> e : pending.entrySet()) {
            PendingPick p = e.getValue();
            if (p.failed) continue;
            if (best == null || (p.done && !best.done) || (p.done == best.done && p.createdAt >= best.createdAt)) {
                best = p;
                reqId = e.getKey();
            }
        }
        if (best == null) return null;
        pending.remove(reqId);
        return envelope(reqId, best, reason);
    }

    /** The cancel to send when the page serving reqId goes away unanswered; null when answered or unknown. */
    public static synchronized String lookup(String reqId) {
        PendingPick p = reqId == null ? null : pending.get(reqId);
        return p == null || p.failed ? null : envelope(reqId, p, "closed");
    }

    public static String envelope(String reqId, PendingPick p, String reason) {
        try {
            JSONObject o = new JSONObject().put("v", 1).put("action", "pick_cancel").put("req_id", reqId);
            o.put("to", new JSONObject().put("link_id", p.fromLinkId == null ? "" : p.fromLinkId));
            o.put("payload", new JSONObject().put("reason", reason == null ? "" : reason));
            return o.toString();
        } catch (Throwable t) {
            return null;
        }
    }
}
