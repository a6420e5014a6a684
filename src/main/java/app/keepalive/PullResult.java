package app.keepalive;

/** One delta page: the server's latest delivery id, whether more pages follow, and rows stored. */
public final class PullResult {
    public long latestDeliveryId;
    public boolean hasMore;
    public int count;
}
