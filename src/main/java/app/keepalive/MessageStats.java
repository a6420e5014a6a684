package app.keepalive;

import java.util.ArrayList;
import java.util.List;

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
    public final List<SessionSummary> topSessions = new ArrayList<>();
}
