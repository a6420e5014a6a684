/*
 * Text-change callback for Compose state: each call stores the new string in textState and resets
 * flagState, and kind chooses the reset value.
 */
package app.keepalive;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangeHandler implements Function1 {
    public TextChangeHandler(MutableState textState, MutableState flagState, int kind) {
        this.kind = kind;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 and 1 behave the same and reset the flag to an empty string. Any other kind
        // resets it to Boolean false, so flagState must hold a value of the matching type.
        switch (kind) {
            case 0: {
                String text = (String) value;
                textState.setValue(text);
                flagState.setValue("");
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) value;
                textState.setValue(text);
                flagState.setValue("");
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) value;
                textState.setValue(text);
                Boolean flag = Boolean.FALSE;
                flagState.setValue(flag);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final MutableState textState;
    public final MutableState flagState;
}
