/*
 * Stand-in for Jetpack Compose: KeyboardOptions, made with its keyboard type (KeyboardType's value) and
 * the $default mask of the other options (not applied).
 */
package androidx.compose.foundation.text;

public final class KeyboardOptions {
    public KeyboardOptions(int keyboardType, int mask) {
    }
}
