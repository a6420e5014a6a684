package app.keepalive;

import functions.Action;
import runtime.MutableState;
import runtime.ReadableState;

/** The activation prompt's dismiss button: closes the prompt and ends the login without activating. */
public final class DialogDismissLambda implements h2.e_2, h2.a_2 {
    public final Action onLoginDone;
    public final int kind;
    public final ReadableState visible;

    public DialogDismissLambda(Action onLoginDone, int kind, ReadableState visible) {
        this.onLoginDone = onLoginDone;
        this.kind = kind;
        this.visible = visible;
    }

    @Override
    public final Object l(Object composer, Object changed) {
        material.MaterialComponents.TextButton(this, null, true, null, null, null, LoginComposables.dismissText,
                (runtime.Composer) composer, 0, 510);
        return V1.n_2.a;
    }

    @Override
    public final Object a() {
        ((MutableState) visible).setValue(Boolean.FALSE);
        onLoginDone.invoke();
        return V1.n_2.a;
    }
}
