package app.keepalive;

/** A bookmark; the same object passes as a SavedLink. */
public class Bookmark extends SavedLink {
    public Bookmark(String url, String title) {
        super(url, title);
    }
}
