package app.keepalive;

/** One stored message row as KeepAliveHelper.loadMessages reads it. */
public final class StoredMessage {
    public long id;
    public String title;
    public String body;
    public String icon;
    public long timestamp;
    public boolean read;
    public String type;
    public long dedupId;
    public String link;
    public long messageTime;
    public String avatar;
    public boolean mention;
}
