package app.ui;

import com.example.cg8.MainActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An entry of the main screen's menu: the menu closes, then entry i opens its settings panel. */
public final class NavigateAction implements Function0 {
    /** The panels of the five entries: device info, keep-alive, floating window, push, status and update. */
    public static final int[] PANELS = {0, 1, 2, 3, 5};

    public final MainActivity activity;
    public final MutableState menuState;
    public final int index;

    public NavigateAction(MainActivity activity, MutableState menuState, int index) {
        this.activity = activity;
        this.menuState = menuState;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        menuState.setValue(Boolean.FALSE);
        activity.showPanel(PANELS[index]);
        return Unit.INSTANCE;
    }
}
