/*
 * Shows or hides the floating ball on the main thread. The ball stays hidden if the requested
 * state is set or if the service flag chosen by kind is set; otherwise it is put back.
 */
package app.keepalive;

/** 悬浮球显隐：kind 0 App 打开时挂起，kind 1 页面隐藏；hidden 为 true 时藏球，否则放回。 */
public final class BubbleTask implements Runnable {
    public final FloatingWindow window;
    public final boolean hidden;
    public final int kind;

    public BubbleTask(FloatingWindow window, boolean hidden, int kind) {
        this.window = window;
        this.hidden = hidden;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 两个开关任一开着球就藏着
        window.iconHidden = hidden || (kind == 0 ? window.service.pageHidden : window.service.overlaySuspended);
        // iconHidden is stored before attaching because attachIcon returns early while it is set.
        if (window.iconHidden) window.detachIcon();
        else window.attachIcon();
    }
}
