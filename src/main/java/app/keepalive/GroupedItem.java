package app.keepalive;


import kotlin.jvm.functions.Function0;
/** A row of a grouped list (the browser menu): rows of another group get a divider before them. */
public final class GroupedItem {
    public final String groupKey;
    public final String title;
    public final boolean checked;
    public final Function0 action;

    public GroupedItem(String groupKey, String title, boolean checked, Function0 action) {
        this.groupKey = groupKey;
        this.title = title;
        this.checked = checked;
        this.action = action;
    }
}
