/*
 * Mutable holder for one conversation preference row. sourceType and avatar start as empty
 * strings, and every other field starts at the Java default.
 */
package app.keepalive;

public final class ConvPrefRow {
    public long roomId;
    public String title;
    public String body;
    public String link;
    public long timestamp;
    public int count;
    public String sourceType = "";
    public long deliveryId;
    public String avatar = "";
    public int unreadCount;
}
