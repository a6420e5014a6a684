package app.keepalive;

import java.util.ArrayList;

/** Counts over the local message store, filled by KeepAliveHelper.loadMessageStats. */
public final class MessageStats {
    public long total;
    public long unread;
    public int sessionCount;
    public long privateCount;
    public long groupCount;
    public long channelCount;
    public long otherCount;
    public long oldestTs;
    public long dbSize;
    public final ArrayList<SessionSummary> topSessions = new ArrayList<>();
}
