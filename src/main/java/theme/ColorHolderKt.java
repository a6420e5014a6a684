/* The app's status colours: success, failure, a highlighted title. */
package theme;

public final class ColorHolderKt {
    public static final long positive = Z.L_2.d(0xFF2E7D32L);
    public static final long negative = Z.L_2.d(0xFFC62828L);
    public static final long highlight = Z.L_2.d(0xFFE65100L);
}
