/* Stand-in for Jetpack Compose: PasswordVisualTransformation (a field with it lists its value masked). */
package androidx.compose.ui.text.input;

public final class PasswordVisualTransformation implements VisualTransformation {
}
