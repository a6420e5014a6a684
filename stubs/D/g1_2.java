/* Stand-in for Jetpack Compose material3: OutlinedTextField (its label and other slots make the field's label). */
package D;

public final class g1_2 {
    public static void a(String value, kotlin.jvm.functions.Function1 onValueChange, Object modifier, boolean readOnly, Object textStyle,
            Object placeholder, Object label, Object leadingIcon, Object trailingIcon, Object prefix, Object suffix,
            boolean singleLine, int maxLines, int minLines, Object shape, Object colors,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        composer.field(value, onValueChange, true, null, null, label, placeholder, leadingIcon, trailingIcon, prefix, suffix);
    }
}
