package app.keepalive;

/** A row of a grouped list (the browser menu): rows of another group get a divider before them. */
public final class GroupedItem {
    public final String groupKey;
    public final String title;
    public final boolean checked;
    public final h2.a_2 action;

    public GroupedItem(String groupKey, String title, boolean checked, h2.a_2 action) {
        this.groupKey = groupKey;
        this.title = title;
        this.checked = checked;
        this.action = action;
    }
}
