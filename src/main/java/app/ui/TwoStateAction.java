package app.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
/**
 * 0: the messages menu's list-style entry closes the menu and flips the detail view (second).
 * 1: the sync-pair form's back clears the key and the submitted note. 2: "clear image" drops the
 * custom icon and goes back to the default style.
 */
public final class TwoStateAction implements Function0 {
    public final MutableState first;
    public final MutableState second;
    public final int kind;

    public TwoStateAction(MutableState first, MutableState second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                first.setValue(Boolean.FALSE);
                second.setValue(!((Boolean) second.getValue()));
                break;
            case 1:
                first.setValue("");
                second.setValue(Boolean.FALSE);
                break;
            default:
                first.setValue(null);
                second.setValue(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
