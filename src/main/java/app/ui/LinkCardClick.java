package app.ui;

import app.keepalive.BrowserTabHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A link card tapped (kind 1): the link opens in the current tab. */
public final class LinkCardClick implements Function0 {
    public final BrowserTabHost host;
    public final int kind;
    public final LinkItem link;

    public LinkCardClick(BrowserTabHost host, int kind, LinkItem link) {
        this.host = host;
        this.kind = kind;
        this.link = link;
    }

    @Override
    public final Object invoke() {
        host.hideOverlays();
        host.openUrl(link.url, "");
        return Unit.INSTANCE;
    }
}
