/* Stand-in for Jetpack Compose material3: AlertDialog. */
package androidx.compose.material3;


import androidx.compose.runtime.Composer;
public final class AndroidAlertDialog_androidKt {
    /** A "dialog" entry (its handler is the dismiss request), then title, text and the buttons. */
    public static void AlertDialog(Object onDismissRequest, Object confirmButton, Object modifier, Object dismissButton,
            Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor,
            long textColor, float elevation, Object properties, Composer composer, int changed, int mask) {
        composer.startGroup(-2081346864);
        composer.popup("dialog", onDismissRequest, title, text, confirmButton, dismissButton);
        composer.endGroup();
    }
}
