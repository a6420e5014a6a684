/* Stand-in for Jetpack Compose: RoundedCornerShape, under the name the code uses. */
package shape;

public final class DpKt {
    public static w.d_2 roundedCorners(float radius) {
        return new w.d_2(radius);
    }
}
