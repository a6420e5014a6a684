/*
 * Opens a pushed link for one room in the service's overlay window and records the outcome in the
 * dev log under log_sse. If overlayWindow is absent, the task asks updateOverlay to create it. If
 * the window is still missing, it logs a skip and returns. A throwable from opening is caught and
 * logged with the room and url instead of leaving run().
 */
package app.keepalive;

import com.example.cg8.KeepAliveService;

// 精华推送：在悬浮卡打开链接，并写开发日志
public final class LocalPushTask implements Runnable {
    public final long roomId;
    public final String url;
    public final long deliveryId;
    public final KeepAliveService service;

    public LocalPushTask(KeepAliveService service, long roomId, String url, long deliveryId) {
        this.service = service;
        this.roomId = roomId;
        this.url = url;
        this.deliveryId = deliveryId;
    }
    @Override
    public final void run() {
        long room = this.roomId;
        String url = this.url;
        long delivery = this.deliveryId;
        KeepAliveService service = this.service;
        try {
            if (service.overlayWindow == null) {
                service.updateOverlay();
            }
            // Checked again because updateOverlay can leave the window null.
            if (service.overlayWindow == null) {
                AuthHeaders.writeDevLog(service, "log_sse", "本地规则", "精华推送跳过：浮层未就绪 room=" + room);
                return;
            }
            service.overlayWindow.openMessage(url);
            AuthHeaders.writeDevLog(service, "log_sse", "本地规则", "精华推送 → 悬浮卡 room=" + room + " delivery=" + delivery + " url=" + url);
        } catch (Throwable t) {
            AuthHeaders.writeDevLog(service, "log_sse", "本地规则", "精华推送失败：" + t + " room=" + room + " url=" + url);
        }
    }
}
