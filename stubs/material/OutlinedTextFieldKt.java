/* Stand-in for Jetpack Compose material3: OutlinedTextField, under the name the code uses. */
package material;

public final class OutlinedTextFieldKt {
    public static void OutlinedTextField(String value, Object onValueChange, Object modifier, boolean enabled,
            Object textStyle, Object label, Object placeholder, Object trailingIcon, Object visualTransformation,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object shape, Object colors, androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        composer.field(value, onValueChange, enabled, visualTransformation, keyboardActions, label, placeholder, trailingIcon);
    }
}
