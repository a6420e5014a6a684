package app.keepalive;

/**
 * A Bookmark that also carries the roomId it refers to.
 */
public final class HistoryEntry extends Bookmark {
    public HistoryEntry(String title, String url, long roomId) {
        super(title, url);
        this.roomId = roomId;
    }

    public final long roomId;
}
