/* Stand-in for Jetpack Compose material3: Button, TextButton and AlertDialog, under the names the code uses. */
package material;

public final class MaterialComponents {
    public static void Button(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, androidx.compose.runtime.Composer composer,
            int changed, int mask) {
        composer.button("button", onClick, (mask & 4) != 0 || enabled, content, androidx.compose.foundation.layout.ScopeInstance.INSTANCE);
    }

    public static void TextButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object padding, Object content, androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.button("button", onClick, (mask & 4) != 0 || enabled, content, androidx.compose.foundation.layout.ScopeInstance.INSTANCE);
    }

    /** AlertDialog: a "dialog" entry (its handler is the dismiss request), then title, text and the buttons. */
    public static void AlertDialog(Object onDismissRequest, Object confirmButton, Object modifier, Object dismissButton,
            Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor,
            long textColor, float elevation, Object properties, androidx.compose.runtime.Composer composer, int changed, int mask) {
        composer.startGroup(-2081346864);
        composer.popup("dialog", onDismissRequest, title, text, confirmButton, dismissButton);
        composer.endGroup();
    }
}
