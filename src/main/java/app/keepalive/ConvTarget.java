package app.keepalive;

// 从会话 URL 解析出的会话类型与会话 ID
public final class ConvTarget {
    /**
     * parseConvKey always stores a non-empty String here, and SyncStore casts it back.
     */
    public Object convType;
    /**
     * Always positive when built by parseConvKey.
     */
    public long convId;
}
