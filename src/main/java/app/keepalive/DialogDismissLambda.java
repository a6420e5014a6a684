/*
 * Acts both as the dismiss button's composable content and as its click action. Rendering passes
 * this object as the TextButton's onClick, and the click sets the shared visible state to false
 * and then ends the login without opening any page.
 */
package app.keepalive;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The activation prompt's dismiss button: closes the prompt and ends the login without activating. */
public final class DialogDismissLambda implements Function2, Function0 {
    public final Function0 onLoginDone;
    public final int kind;
    public final State visible;

    public DialogDismissLambda(Function0 onLoginDone, int kind, State visible) {
        this.onLoginDone = onLoginDone;
        this.kind = kind;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ButtonKt.TextButton(this, null, true, null, null, null, LoginComposables.dismissText,
                (Composer) composer, 0, 510);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        ((MutableState) visible).setValue(Boolean.FALSE);
        // Runs after the state change, so the prompt is already closed when the login callback
        // proceeds.
        onLoginDone.invoke();
        return Unit.INSTANCE;
    }
}
