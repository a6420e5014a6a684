/* Stand-in for Jetpack Compose: BorderStroke(width, color), a border of a SolidColor brush. */
package androidx.compose.foundation;

public final class BorderStrokeKt {
    public static n.v_2 BorderStroke(float width, long color) {
        return new n.v_2(width, new Z.T_2(color));
    }
}
