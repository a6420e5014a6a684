package app.keepalive;

/** A conversation and how many stored messages it holds. */
public final class SessionSummary {
    public final String title;
    public final long count;

    public SessionSummary(String title, long count) {
        this.title = title;
        this.count = count;
    }
}
