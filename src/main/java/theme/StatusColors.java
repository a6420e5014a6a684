/* The app's status colours: success, failure, a highlighted title. */
package theme;


import androidx.compose.ui.graphics.ColorKt;
public final class StatusColors {
    public static final long positive = ColorKt.Color(0xFF2E7D32L);
    public static final long negative = ColorKt.Color(0xFFC62828L);
    public static final long highlight = ColorKt.Color(0xFFE65100L);
}
