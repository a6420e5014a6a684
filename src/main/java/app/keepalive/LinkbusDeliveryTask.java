package app.keepalive;

/**
 * Kind 0: after a link result went out, close the answering page when it asked for
 * close_after_result. Kind 1: hand the page's answer to app:back to the host.
 */
public final class LinkbusDeliveryTask implements Runnable {
    public final JsBridge bridge;
    public final boolean flag;
    public final int kind;

    public LinkbusDeliveryTask(JsBridge bridge, boolean flag, int kind) {
        this.bridge = bridge;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: if (flag && bridge.floatControl != null) bridge.floatControl.closeSheet(); break;
            default: if (bridge.pageListener != null) bridge.pageListener.onBackResult(flag); break;
        }
    }
}
