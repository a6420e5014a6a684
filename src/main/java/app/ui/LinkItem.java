package app.ui;

/** A link shown as a card on the new-tab page. */
public final class LinkItem {
    public final String title;
    public final String time;
    public final String url;

    public LinkItem(String title, String time, String url) {
        this.title = title;
        this.time = time;
        this.url = url;
    }
}
