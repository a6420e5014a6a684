package app.keepalive;

/** A chat asked for while MainActivity was not running; MainActivity opens it when it starts. */
public final class PendingChat {
    public final String type;
    public final long targetId, msgId;

    public PendingChat(String type, long targetId, long msgId) {
        this.type = type;
        this.targetId = targetId;
        this.msgId = msgId;
    }
}
