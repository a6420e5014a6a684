package app.keepalive;

/** A saved link: a bookmark or a history entry. primary is the URL, the entry's key. */
public class FallbackText {
    public final String url;
    public final String primary;
    public final String title;

    public FallbackText(String url, String title) {
        this.url = url;
        this.primary = url;
        this.title = title;
    }
}
