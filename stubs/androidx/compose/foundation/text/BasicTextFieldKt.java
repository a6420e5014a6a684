/* Stand-in for Jetpack Compose: BasicTextField (a field with no label; its keyboard action can be submitted). */
package androidx.compose.foundation.text;

public final class BasicTextFieldKt {
    public static void BasicTextField(String value, kotlin.jvm.functions.Function1 onValueChange, Object modifier, boolean readOnly, androidx.compose.ui.text.TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Object visual,
            Object onTextLayout, Object interaction, androidx.compose.ui.graphics.Brush cursorBrush, Object decorationBox,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        composer.field(value, onValueChange, true, visual, keyboardActions, decorationBox);
    }
}
