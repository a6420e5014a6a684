package app.keepalive;

import java.util.concurrent.ThreadFactory;

/** Names the bridge's background thread and keeps it from holding the process alive. */
public final class BridgeThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, "cg8-bridge");
        t.setDaemon(true);
        return t;
    }
}
