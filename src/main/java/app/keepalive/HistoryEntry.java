package app.keepalive;

/**
 * A Bookmark that also carries the time it was visited.
 */
public final class HistoryEntry extends Bookmark {
    public HistoryEntry(String url, String title, long timestamp) {
        super(url, title);
        this.timestamp = timestamp;
    }

    public final long timestamp;
}
