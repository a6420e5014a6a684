/*
 * Serves as a no-argument callback that writes a fixed value into one Compose MutableState, with
 * the value chosen by an integer kind. Each kind writes exactly one thing: a Boolean, null, a
 * String, a selected index through ButtonKt.setSelectedIndex, or a flag through ButtonKt.setFlag
 * or RuntimeOutlines.setBooleanValue. Every branch returns Unit, so instances can be passed
 * wherever a Function0 click handler is expected.
 */
package app.ui;

import app.widgets.ButtonKt;
import androidx.compose.runtime.RuntimeOutlines;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/**
 * One class covers many handlers: the caller picks the write by passing kind along with the state
 * it targets.
 */
public final class FlagSetAction implements Function0 {
    /**
     * Read on every invoke and never changed; kinds 0 to 27 have their own branch and any other
     * value takes the default.
     */
    public final int kind;
    /**
     * The state holds whatever is written, so code that reads it expects the type its kind writes,
     * such as a Boolean for kind 0 or a String for kind 19.
     */
    public final MutableState state;

    public FlagSetAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        // Several kinds make the same write: 0, 2 and 15 set TRUE, and 1, 3, 7, 9, 16 and the
        // default set FALSE.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 4:
                // Kinds 4 and 6 set false through RuntimeOutlines.setBooleanValue, and kind 10
                // sets true the same way.
                RuntimeOutlines.setBooleanValue(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 5:
                // Kinds 5, 8, 11 and 18 clear the state to null.
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 6:
                RuntimeOutlines.setBooleanValue(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 10:
                RuntimeOutlines.setBooleanValue(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 12:
                // Selected index per kind: 12, 22 and 27 give 0, 23 and 26 give 1, and 24 and 25
                // give 2.
                ButtonKt.setSelectedIndex(0, this.state);
                return kotlin.Unit.INSTANCE;
            case 13:
                // Kind 13 sets the flag to true and kind 14 sets it to false, both through
                // ButtonKt.setFlag.
                ButtonKt.setFlag(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 14:
                ButtonKt.setFlag(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 17:
                // Kind 17 writes an empty String, which is not the same as the null written by
                // kind 18.
                this.state.setValue("");
                return kotlin.Unit.INSTANCE;
            case 18:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 19:
                // Kinds 19, 20 and 21 write the fixed strings private, group and channel.
                this.state.setValue("private");
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue("group");
                return kotlin.Unit.INSTANCE;
            case 21:
                this.state.setValue("channel");
                return kotlin.Unit.INSTANCE;
            case 22:
                ButtonKt.setSelectedIndex(0, this.state);
                return kotlin.Unit.INSTANCE;
            case 23:
                ButtonKt.setSelectedIndex(1, this.state);
                return kotlin.Unit.INSTANCE;
            case 24:
                ButtonKt.setSelectedIndex(2, this.state);
                return kotlin.Unit.INSTANCE;
            case 25:
                ButtonKt.setSelectedIndex(2, this.state);
                return kotlin.Unit.INSTANCE;
            case 26:
                ButtonKt.setSelectedIndex(1, this.state);
                return kotlin.Unit.INSTANCE;
            case 27:
                ButtonKt.setSelectedIndex(0, this.state);
                return kotlin.Unit.INSTANCE;
            // Any kind outside 0 to 27, for example -1 or 28, writes FALSE.
            default:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
