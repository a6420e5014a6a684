package app.keepalive;

import org.json.JSONArray;

/**
 * A plain mutable holder; items and deleted stay null until they are assigned.
 */
public final class PendingSync {
    public boolean ok;
    public boolean hasMore;
    public JSONArray items;
    public JSONArray deleted;
    public int total;
    public long listVersion;
}
