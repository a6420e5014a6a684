/* Stand-in for Jetpack Compose: KeyboardActions; action runs when the field's keyboard action is submitted. */
package x;

public final class W_2 {
    public final kotlin.jvm.functions.Function1 action;

    public W_2(kotlin.jvm.functions.Function1 action, int mask) {
        this.action = action;
    }
}
