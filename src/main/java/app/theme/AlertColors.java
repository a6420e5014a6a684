/* The colour of a value past its limit (the sync-pair key length). */
package app.theme;


import androidx.compose.ui.graphics.ColorKt;
public final class AlertColors {
    public static final long alertColor = ColorKt.Color(0xFFD32F2FL);
}
