/* Stand-in for Jetpack Compose: PasswordVisualTransformation (a field with it lists its value masked). */
package androidx.compose.ui.text.input;


import input.VisualTransformation;
public final class PasswordVisualTransformation implements androidx.compose.ui.text.input.VisualTransformation {
}
