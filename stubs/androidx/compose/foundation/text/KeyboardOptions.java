/* Stand-in for Jetpack Compose: KeyboardOptions. */
package androidx.compose.foundation.text;

public final class KeyboardOptions {
    public KeyboardOptions(int keyboardType, int imeAction) {
    }
}
