/* Stand-in for Jetpack Compose: BasicTextField (a field with no label; its keyboard action can be submitted). */
package androidx.compose.foundation.text;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
/**
 * Ignores readOnly, singleLine, textStyle and keyboardOptions, which Compose applies.
 */
public final class BasicTextFieldKt {
    public static void BasicTextField(String value, Function1 onValueChange, Object modifier, boolean readOnly, TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Object visual,
            Object onTextLayout, Object interaction, Brush cursorBrush, Object decorationBox,
            Composer composer, int changed, int changed1, int mask) {
        composer.field(value, onValueChange, true, visual, keyboardActions, decorationBox);
    }
}
