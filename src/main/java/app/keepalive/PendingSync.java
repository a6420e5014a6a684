package app.keepalive;

import org.json.JSONArray;

/**
 * A plain mutable holder; rules and ruleSets stay null until they are assigned.
 */
public final class PendingSync {
    public boolean enabled;
    public boolean dirty;
    public JSONArray rules;
    public JSONArray ruleSets;
    public int version;
    public long updatedAt;
}
