package app.ui;

import app.keepalive.GroupedItem;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A grouped list row chosen: kind 2 closes the list (its open state) and runs the row's action. */
public final class GroupedItemAction implements Function0 {
    public final GroupedItem item;
    public final MutableState state;
    public final int kind;

    public GroupedItemAction(GroupedItem item, MutableState state, int kind) {
        this.item = item;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        item.action.invoke();
        return Unit.INSTANCE;
    }
}
