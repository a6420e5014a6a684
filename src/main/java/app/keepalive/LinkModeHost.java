package app.keepalive;

/** Where a page's links open: "browser" or "inline". */
public interface LinkModeHost {
    String getValue();

    void setValue(String mode);
}
