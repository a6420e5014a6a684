/* Stand-in for Jetpack Compose: KeyboardOptions, under the name the code uses. */
package textfield;

public final class KeyboardOptions {
    public KeyboardOptions(int keyboardType, int imeAction) {
    }
}
