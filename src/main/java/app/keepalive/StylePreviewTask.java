/*
 * Posts one dev-mode test IM notification through KeepAliveService, with a headline and body that
 * both name the style preview. It then writes a dev log line recording the style, the banner
 * override and the delay.
 */
package app.keepalive;

import com.example.cg8.KeepAliveService;

public final class StylePreviewTask implements Runnable {

    public final KeepAliveService service;
    public final String name;
    public final int style;
    public final int variant;
    public final String title;
    public final boolean forced;
    public final boolean forcedOn;
    public final int priority;
    public final int flags;
    public final String tag;
    public final int delaySeconds;

    public StylePreviewTask(KeepAliveService service, String name, int style,
                            int variant, String title, boolean forced, boolean forcedOn,
                            int priority, int flags, String tag, int delaySeconds) {
        this.service = service;
        this.name = name;
        this.style = style;
        this.variant = variant;
        this.title = title;
        this.forced = forced;
        this.forcedOn = forcedOn;
        this.priority = priority;
        this.flags = flags;
        this.tag = tag;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public final void run() {
        // The name appears in both texts. style, variant, title, the banner flags, priority, flags
        // and tag go to postImNotification unchanged.
        final String stylePreview = name;
        String headline = "样式测试 · " + stylePreview;
        String body = "这是一条「" + stylePreview + "」样式测试通知（开发模式）。对照微信看能否复刻经典/原生模式。";

        service.postImNotification(
                headline, body, "private",
                8279902L, System.currentTimeMillis(), null, null,
                1, false, true, null,
                style, variant, title, forced, forcedOn, priority, flags, tag
        );

        // The banner label reads as default when forced is false, and otherwise as forced on or
        // forced off by forcedOn. delaySeconds is used here only in the log text.
        AuthHeaders.writeDevLog(
                service, "log_sse", "系统",
                "样式对比测试：已发送 style=" + style + "("
                        + stylePreview + ") 横幅="
                        + (forced ? (forcedOn ? "强制开" : "强制关") : "默认")
                        + " 延迟=" + delaySeconds + "s"
        );
    }
}
