/* Stand-in for Jetpack Compose: KeyboardActions; action runs when the field's keyboard action is submitted. */
package androidx.compose.foundation.text;

public final class KeyboardActions {
    public final kotlin.jvm.functions.Function1 onGo;

    public KeyboardActions(kotlin.jvm.functions.Function1 action, int mask) {
        this.onGo = action;
    }
}
