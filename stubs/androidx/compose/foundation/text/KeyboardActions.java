/*
 * Stand-in for Jetpack Compose: KeyboardActions with its one action given, onGo (the mask leaves the
 * others to their defaults); it runs when the field's keyboard action is submitted.
 */
package androidx.compose.foundation.text;


import kotlin.jvm.functions.Function1;
public final class KeyboardActions {
    public final Function1 onGo;

    public KeyboardActions(Function1 onGo, int mask) {
        this.onGo = onGo;
    }
}
