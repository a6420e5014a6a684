/* Stand-in for Jetpack Compose: SolidColor. */
package Z;

public final class T_2 extends androidx.compose.ui.graphics.Brush {
    public T_2(long color) {
    }
}
