/* The app's status colours: success, failure, a highlighted title. */
package theme;

public final class StatusColors {
    public static final long positive = androidx.compose.ui.graphics.ColorKt.Color(0xFF2E7D32L);
    public static final long negative = androidx.compose.ui.graphics.ColorKt.Color(0xFFC62828L);
    public static final long highlight = androidx.compose.ui.graphics.ColorKt.Color(0xFFE65100L);
}
