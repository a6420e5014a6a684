package app.keepalive;

/**
 * A Bookmark that also carries the time it was visited.
 */
public final class HistoryEntry extends Bookmark {
    public HistoryEntry(String title, String url, long roomId) {
        super(title, url);
        this.timestamp = roomId;
    }

    public final long timestamp;
}
