package app.keepalive;

/** The type of BrowserTabHost.panel, a field the host declares and never sets or reads. */
public final class BrowserPanel {
}
