/* Stand-in for Jetpack Compose: KeyboardActions; action runs when the field's keyboard action is submitted. */
package x;

public final class W_2 {
    public final h2.c_2 action;

    public W_2(h2.c_2 action, int mask) {
        this.action = action;
    }
}
