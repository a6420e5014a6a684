/* Stand-in for Jetpack Compose: KeyboardOptions. */
package x;

public final class X_2 {
    public X_2(int keyboardType, int imeAction) {
    }
}
