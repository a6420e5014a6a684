package app.keepalive;

/** A saved link: a bookmark or a history entry. primary is the URL, the entry's key. */
public class SavedLink {
    public final String url;
    public final String primary;
    public final String title;

    public SavedLink(String url, String title) {
        this.url = url;
        this.primary = url;
        this.title = title;
    }
}
