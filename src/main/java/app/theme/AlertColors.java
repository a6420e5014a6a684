/* The colour of a value past its limit (the sync-pair key length). */
package app.theme;

public final class AlertColors {
    public static final long alertColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFD32F2FL);
}
