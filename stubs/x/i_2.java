/* Stand-in for Jetpack Compose: BasicTextField (a field with no label; its keyboard action can be submitted). */
package x;

public final class i_2 {
    public static void a(String value, kotlin.jvm.functions.Function1 onValueChange, Object modifier, boolean readOnly, A0.L_2 textStyle,
            X_2 keyboardOptions, W_2 keyboardActions, boolean singleLine, int maxLines, int minLines, Object visual,
            Object onTextLayout, Object interaction, androidx.compose.ui.graphics.Brush cursorBrush, Object decorationBox,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int mask) {
        composer.field(value, onValueChange, true, visual, keyboardActions, decorationBox);
    }
}
