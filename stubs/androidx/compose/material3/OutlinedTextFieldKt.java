/*
 * Stand-in for Jetpack Compose material3: OutlinedTextField (a "field" entry: its label, placeholder
 * and trailing icon make the field's label; a PasswordVisualTransformation masks its value; its
 * keyboard actions can be submitted). Mask bit 3 set means enabled was left to its default, true.
 */
package androidx.compose.material3;


import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
public final class OutlinedTextFieldKt {
    public static void OutlinedTextField(String value, Function1 onValueChange, Object modifier, boolean enabled,
            Object textStyle, Object label, Object placeholder, Object trailingIcon, Object visualTransformation,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object shape, Object colors, Composer composer, int changed, int changed1, int mask) {
        composer.field(value, onValueChange, (mask & 8) != 0 || enabled, visualTransformation, keyboardActions, label,
                placeholder, trailingIcon);
    }
}
