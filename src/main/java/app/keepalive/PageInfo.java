package app.keepalive;

/** One parsed dev-log line: time, tag and text. */
public final class PageInfo {
    public String url;
    public String title;
    public String summary;
}
