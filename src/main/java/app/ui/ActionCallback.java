package app.ui;


import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
public final class ActionCallback implements Function0 {
    public final int action;
    public final int kind;
    public final ProgressListener model;
    public final MutableState state;

    public ActionCallback(int action, int kind, ProgressListener model, MutableState state) {
        this.action = action;
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    /**
     * Choosing level 1 when it is already current calls reselectBrowser. Choosing level 4 when
     * current sets state to true. Anything else calls selectCell; for example, action 4 with kind 2
     * gives selectCell(4).
     */
    @Override
    public final Object invoke() {
        ProgressListener receiver = model;
        int level = action;
        int currentLevel = kind;
        if (level == 1 && level == currentLevel) {
            receiver.reselectBrowser();
        } else if (level == 4 && level == currentLevel) {
            state.setValue(Boolean.TRUE);
        } else {
            receiver.selectCell(level);
        }
        return kotlin.Unit.INSTANCE;
    }
}
