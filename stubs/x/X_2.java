/* Stand-in for Jetpack Compose: KeyboardOptions. */
package x;

public final class X_2 {
    public final int keyboardType;
    public final int imeAction;

    public X_2(int keyboardType, int imeAction) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
