/* Stand-in for Jetpack Compose: SolidColor. */
package Z;

public final class T_2 {
    public T_2(long color) {
    }
}
